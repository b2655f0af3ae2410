/*
 * Renders owner-intention records as RecyclerView rows. The activity passes its list in through
 * setData, and onCreateViewHolder inflates a row whose holder binds its TextViews through
 * ButterKnife. onBindViewHolder then fills those views from the record at that position. Each
 * record's status decides the status text colour and whether the trusteeship line shows, and its
 * plate and registration fields decide whether their lines show. The list is kept by reference, so
 * the activity's later changes to it appear after a notify.
 */
package com.rennedex.jingkaicar.ui.recruitowner.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;

import java.util.List;

public class RecruitOwnerRecordAdapter extends RecyclerView.Adapter<RecruitOwnerRecordAdapter.RecruitOwnerRecordViewHolder> {

    private Context mContext;
    /**
     * Null until setData is called. getItemCount treats null as zero rows, so no bind happens
     * before data arrives.
     */
    private List<RecruitOwnerRecordBean> mData;
    /**
     * Both colours are resolved once in the constructor instead of on every bind.
     */
    private int colorBlue = 0;
    private int colorGray = 0;

    public RecruitOwnerRecordAdapter(Context context) {
        mContext = context;
        mData = mData;

        colorBlue = mContext.getResources().getColor(R.color.color_blue);
        colorGray = mContext.getResources().getColor(R.color.font_three);
    }

    @Override
    public RecruitOwnerRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recruit_owner_record_recycle_item, parent, false);
        RecruitOwnerRecordViewHolder vh = new RecruitOwnerRecordViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecruitOwnerRecordViewHolder holder, int position) {
        RecruitOwnerRecordBean recordBean = mData.get(position);
        if(recordBean != null) {
            holder.tv_title.setText(recordBean.getModel());
            holder.tv_status.setText(recordBean.getIntentionStatusName());

            // Status 10 or 20 shows blue with the trusteeship line hidden, 30 shows blue with the
            // trusteeship period, 40 shows grey with the period, and 50 shows grey without it. Any
            // other value sets neither colour nor trusteeship visibility, so the row keeps the
            // settings from its holder's previous bind.
            if(recordBean.getIntentionStatus() == 10 || recordBean.getIntentionStatus() == 20) {
                holder.tv_status.setTextColor(colorBlue);
                holder.tv_trusteeship.setVisibility(View.GONE);
            }
            else if(recordBean.getIntentionStatus() == 30) {
                holder.tv_status.setTextColor(colorBlue);
                holder.tv_trusteeship.setVisibility(View.VISIBLE);
                // The period text is the trusteeship label followed by the escrow start, the 至
                // separator and the escrow end.
                holder.tv_trusteeship.setText(mContext.getResources().getString(R.string.trusteeship) + recordBean.getEscrowStart() + "至" + recordBean.getEscrowEnd());
            }
            else if(recordBean.getIntentionStatus() == 40) {
                holder.tv_status.setTextColor(colorGray);
                holder.tv_trusteeship.setVisibility(View.VISIBLE);
                holder.tv_trusteeship.setText(mContext.getResources().getString(R.string.trusteeship) + recordBean.getEscrowStart() + "至" + recordBean.getEscrowEnd());
            }
            else if(recordBean.getIntentionStatus() == 50) {
                holder.tv_status.setTextColor(colorGray);
                holder.tv_trusteeship.setVisibility(View.GONE);
            }

            holder.tv_date.setText(recordBean.getCreateTime());
            // R.string.contacts is formatted with the user name and the phone as its two
            // arguments.
            holder.tv_contacts.setText(mContext.getResources().getString(R.string.contacts, recordBean.getUserName(), recordBean.getUserPhone()));

            // Both optional lines are hidden when their value is null or empty and shown again
            // otherwise, because a recycled holder may have hidden them for an earlier record.
            if(TextUtils.isEmpty(recordBean.getVehiclePlate())) {
                holder.tv_license_plate.setVisibility(View.GONE);
            }
            else {
                holder.tv_license_plate.setVisibility(View.VISIBLE);
                holder.tv_license_plate.setText(recordBean.getVehiclePlate());
            }

            if(TextUtils.isEmpty(recordBean.getDrivingLicenseRegtime())) {
                holder.tv_register_date.setVisibility(View.GONE);
            }
            else {
                holder.tv_register_date.setVisibility(View.VISIBLE);
                holder.tv_register_date.setText(recordBean.getDrivingLicenseRegtime());
            }

            holder.tv_oneself.setText(recordBean.getHolder());
        }
    }

    @Override
    public int getItemCount() {
        if(mData == null) {
            return 0;
        }
        return mData.size();
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setData(List<RecruitOwnerRecordBean> recordBeans) {
        mData = recordBeans;
        notifyDataSetChanged();
    }

    /**
     * The fields are set by ButterKnife.bind in the constructor, so they are ready by the time
     * onBindViewHolder uses them.
     */
    class RecruitOwnerRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)            TextView tv_title;          // 车型名
        @BindView(R.id.tv_status)           TextView tv_status;         // 状态
        @BindView(R.id.tv_date)             TextView tv_date;           // 申请日期
        @BindView(R.id.tv_contacts)         TextView tv_contacts;       // 联系人/电话
        @BindView(R.id.tv_trusteeship)      TextView tv_trusteeship;    // 托管时间
        @BindView(R.id.tv_license_plate)    TextView tv_license_plate;  // 车牌
        @BindView(R.id.tv_register_date)    TextView tv_register_date;  // 入册日期
        @BindView(R.id.tv_oneself)          TextView tv_oneself;

        public RecruitOwnerRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
