/*
 * Lists cars as ListView rows, each built from one QueryDotCarInfosResponse in the supplied list.
 * getView reuses row views through a tagged ViewHolder, then writes the model, plate, range, first
 * pricing rule, image and battery level into it. It also wires the rule icon to open a fee page in
 * H5UIHaveBg. The list is kept by reference, so changes the caller makes to it appear after the
 * adapter is notified.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.bean.StrtgInfo;
import com.rennedex.jingkaicar.ui.activity.H5UIHaveBg;
import com.rennedex.jingkaicar.utils.UserUtil;
import com.rennedex.jingkaicar.utils.Utils;

import java.util.List;

public class HomeCarListAdapter extends BaseAdapter {

    private List<QueryDotCarInfosResponse> mDataSet;
    private Context mContext;
    private final LayoutInflater mInflater;

    public HomeCarListAdapter(Context context, List<QueryDotCarInfosResponse> data) {
        mDataSet = data;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return mDataSet != null ? mDataSet.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QueryDotCarInfosResponse carInfoEntity = mDataSet.get(position);
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_car_info, parent, false);
            // 调用自定义的 ViewHolder 构造函数
            // 调用 findViewById
            viewHolder = new ViewHolder(convertView);
            // 使用 setTag 将 holder 与 convertView 绑定
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.mIvNext.setVisibility(View.VISIBLE);
        viewHolder.mTvCarName.setText(carInfoEntity.getBrandModel());
        viewHolder.mTvCarNumber.setText(carInfoEntity.getVehiclePlateId());
        // Appends the unit to the raw value; for example, a km value of 120 shows as 120km.
        viewHolder.mTvKilometers.setText(carInfoEntity.getKm() + "km");
        //等显示规则有几条，可以选择显示第一条
        if (carInfoEntity.getStrtgInfos().size() != 0) {
            // Only the first rule is shown. For example, with min consumption 10, km price 1.5 and
            // price 0.5, the text reads 起步价10元 + 1.5元/公里 + 0.5 followed by the unit string.
            StrtgInfo strtgInfo = (StrtgInfo) carInfoEntity.getStrtgInfos().get(0);
            viewHolder.mTvRule.setText("起步价" + strtgInfo.getMinConsumption() +
                    "元 + " + strtgInfo.getKmPrice() + "元/公里 + " + strtgInfo.getPrice() + strtgInfo.getUnitStr());
        } else {
            // Cleared explicitly so a recycled row does not keep another car's rule text.
            viewHolder.mTvRule.setText("");
        }

        // With no image URL the ImageView is cleared and its pending load cancelled, so a recycled
        // row does not keep the previous car's picture.
        if (!TextUtils.isEmpty(carInfoEntity.getCarImg())) {
            Utils.disPlayImag(mContext, carInfoEntity.getCarImg(), viewHolder.mIvBitmap);
        } else {
            Glide.clear(viewHolder.mIvBitmap);
            viewHolder.mIvBitmap.setImageDrawable(null);
        }
        // Integer division turns the SOC value into tenths before UserUtil.showBattery draws it
        // into mLlPercent; for example, 87 becomes 8 and 9 becomes 0.
        int percent = carInfoEntity.getSOC() / 10;
        UserUtil.showBattery(mContext, percent, viewHolder.mLlPercent);


        // A new listener replaces the previous one on every bind, so a recycled row never keeps an
        // old handler. The page it opens does not depend on the row's car.
        viewHolder.mIvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5UIHaveBg.actionStart(mContext, mContext.getResources().getString(R.string.time_rule), "http://carshare.example/h5/" +
                        mContext.getString(R.string.str_fee_state));
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ll_percent)
        LinearLayout mLlPercent;
        @BindView(R.id.tv_kilometers)
        TextView mTvKilometers;
        @BindView(R.id.tv_car_name)
        TextView mTvCarName;
        @BindView(R.id.tv_car_number)
        TextView mTvCarNumber;
        @BindView(R.id.tv_rule)
        TextView mTvRule;
        @BindView(R.id.iv_next)
        ImageView mIvNext;
        @BindView(R.id.iv_rule)
        ImageView mIvRule;
        @BindView(R.id.iv_bitmap)
        ImageView mIvBitmap;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
