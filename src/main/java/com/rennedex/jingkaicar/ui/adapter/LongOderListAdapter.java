/*
 * Shows current long-rental records as item_long_order rows, reusing each row's ViewHolder through
 * the view tag. For each record, getView turns the numeric state into a status label and text
 * color, then fills the time and address fields. States 0 and 1 share one color; state 2 uses
 * another. The list given to the constructor is held by reference, not copied.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.GetSubsCurrentLongRentsResponse;

import java.util.List;

public class LongOderListAdapter extends BaseAdapter {

    private List<GetSubsCurrentLongRentsResponse> mDataSet;
    private final LayoutInflater mInflater;

    public LongOderListAdapter(Context context, List<GetSubsCurrentLongRentsResponse> dataSet) {
        this.mDataSet = dataSet;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mDataSet != null ? mDataSet.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not tied to particular records.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetSubsCurrentLongRentsResponse bean = mDataSet.get(position);
        ViewHolder holder;

        // Only new views are inflated and tagged here, so a reused convertView always carries a
        // holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_long_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The label starts empty, so any state other than 0, 1 or 2 shows no status text.
        String statue = "";
        // States 0 and 1 set the same color and differ only in label; for example, state 2 takes
        // the second color and its own label.
        if (bean.getState()==0) {
            holder.mOrderStatus.setTextColor(Color.parseColor("#FDA964"));
            statue = "预订成功";
        } else if (1==bean.getState()) {
            holder.mOrderStatus.setTextColor(Color.parseColor("#FDA964"));
            statue = "已完成";
        }else if (2==bean.getState()) {
            holder.mOrderStatus.setTextColor(Color.parseColor("#959595"));
            statue = "已取消";
        }
        // Setting the text once after the chain covers every branch, including the empty default.
        holder.mOrderStatus.setText(statue);
        holder.mTvAddrGet.setText(bean.getBeginSiteName());
        holder.mTvAddrReturn.setText(bean.getBeginSiteName());
        // Both time strings go to setText unchanged, with no formatting here.
        holder.mTvTimeGet.setText(bean.getEstimateBeginTimeStr());
        holder.mTvTimeReturn.setText(bean.getEstimateEndTimeStr());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.id_iv_get)
        ImageView mIvGet;//提车icon
        @BindView(R.id.id_iv_return)
        ImageView mIvReturn;//还车icon
        @BindView(R.id.id_tv_time_get)
        TextView mTvTimeGet;//提车时间
        @BindView(R.id.id_tv_time_return)
        TextView mTvTimeReturn;//还车时间
        @BindView(R.id.id_tv_addr_get)
        TextView mTvAddrGet;//提车地点
        @BindView(R.id.id_tv_addr_return)
        TextView mTvAddrReturn;//还车地点
        @BindView(R.id.id_order_status)
        TextView mOrderStatus;//订单状态

        /**
         * Binding in the constructor means the holder's fields are ready as soon as getView
         * creates it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
