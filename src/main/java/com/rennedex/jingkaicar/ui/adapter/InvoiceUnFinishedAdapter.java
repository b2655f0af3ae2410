/*
 * Fills rows of the item_invoice_unfinished layout from InvoiceBean order records, recycling views
 * through a ViewHolder kept in each row's tag. The adapter holds the caller's list by reference,
 * so changes the caller makes to that list appear after the list view refreshes. getView sets the
 * plate number, model name, fee and trade time on each row.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.InvoiceBean;

import java.util.List;

/**
 * 未完成适配器
 */

public class InvoiceUnFinishedAdapter extends BaseAdapter {

      private  List<InvoiceBean.AppInvoiceOrdersBean> mDataSet;
    private final LayoutInflater mInflater;

    public InvoiceUnFinishedAdapter(Context context, List<InvoiceBean.AppInvoiceOrdersBean> dataSet) {
        this.mDataSet = dataSet;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is reported as empty rather than failing.
        return mDataSet != null ? mDataSet.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InvoiceBean.AppInvoiceOrdersBean bean = mDataSet.get(position);
        ViewHolder holder;

        // Only a new view is inflated and tagged. A recycled view already has its holder in the
        // tag, which avoids repeating the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_invoice_unfinished, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mVehiclePlateId.setText(bean.getPlateNumber());
        holder.mName.setText(bean.getVehicleModelName());
        // The fee follows the ¥ sign with no label before it: a fee whose string form is 12.5
        // shows as ¥12.5.
        holder.mMoney.setText("¥" + bean.getTotalFee());
        holder.mBeginTime.setText(bean.getTradeTime());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;//照片
        @BindView(R.id.id_tv_vehiclePlateId)
        TextView mVehiclePlateId;//车牌号
        @BindView(R.id.id_tv_name)
        TextView mName;//车型名
        @BindView(R.id.id_tv_money)
        TextView mMoney;//开票金额
        @BindView(R.id.id_begin_time)
        TextView mBeginTime;//支付时间

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
