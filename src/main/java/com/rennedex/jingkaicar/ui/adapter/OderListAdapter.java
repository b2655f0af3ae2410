/*
 * Supplies rows for an order list, each showing the order number, car model, plate, start time and
 * total fee. getView inflates item_order_list only when no row is passed in, and keeps a
 * ButterKnife holder in the view tag. It then writes all five fields from the order at that
 * position.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.GetOrdersListByStateResponse;

import java.util.List;

public class OderListAdapter extends BaseAdapter {

    private List<GetOrdersListByStateResponse> mDataSet;

    private final LayoutInflater mInflater;

    public OderListAdapter(Context context, List<GetOrdersListByStateResponse> dataSet) {
        this.mDataSet = dataSet;

        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
        OderListAdapter.ViewHolder viewHolder;
        GetOrdersListByStateResponse item = mDataSet.get(position);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_order_list, parent, false);

            viewHolder = new OderListAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OderListAdapter.ViewHolder)convertView.getTag();
        }
        // Labels and the currency sign are put in front of the raw values, e.g. a total fee of 88
        // shows as ￥88.
        viewHolder.mTvOrderId.setText("订单号："+item.getOrdersNo());
        // Each order must carry a car, since a null car throws here.
        viewHolder.mTvName.setText(item.getCar().getModelName());
        viewHolder.mTvVehiclePlateId.setText(item.getCar().getVehiclePlateId());
        viewHolder.mTvBeginTimeStr.setText(item.getBeginTimeStr());
        viewHolder.mTvMoney.setText("￥"+item.getTotalFee());

        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields from the annotated ids when the row is first inflated.
     */
    static class ViewHolder {


        @BindView(R.id.id_tv_order_id)
        TextView mTvOrderId;
        @BindView(R.id.id_tv_name)
        TextView mTvName;
        @BindView(R.id.id_tv_vehiclePlateId)
        TextView mTvVehiclePlateId;
        @BindView(R.id.id_tv_beginTimeStr)
        TextView mTvBeginTimeStr;
        @BindView(R.id.id_tv_money)
        TextView mTvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
