/*
 * Shows invoice order records in an AdapterView as rows inflated from item_invoice_unfinished. The
 * constructor stores the caller's list reference as is, and getView reads it by position. Rows are
 * recycled by storing a ViewHolder in each inflated view's tag, so only newly created views pay
 * for inflation and view lookup. A recycled view already carries its holder and only needs new
 * text.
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
import com.rennedex.jingkaicar.bean.response.InvoiceHistoryBean;

import java.util.List;

public class InvoiceOrderListAdapter extends BaseAdapter {

      private  List<InvoiceHistoryBean.AppInvoiceOrdersBean> mDataSet;
    private final LayoutInflater mInflater;

    public InvoiceOrderListAdapter(Context context, List<InvoiceHistoryBean.AppInvoiceOrdersBean> dataSet) {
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
        // The row id is just the position, so a record's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InvoiceHistoryBean.AppInvoiceOrdersBean bean = mDataSet.get(position);
        ViewHolder holder;

        // Only this branch creates row views and tags them, so every convertView that comes back
        // here already holds a ViewHolder for the cast below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_invoice_unfinished, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The image view is hidden on every bind, so reused rows never show it.
        holder.mIvImage.setVisibility(View.GONE);
        holder.mVehiclePlateId.setText(bean.getPlateNumber());
        holder.mName.setText(bean.getVehicleModelName());
        // The fee is joined by string conversion: a fee whose string form is 30 shows as the fixed
        // label followed by ¥30.
        holder.mMoney.setText("支付金额：¥" + bean.getTotalFee());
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
