/*
 * Shows invoice records as ListView rows, one per InvoiceHistoryBean. getView reuses row views
 * through a tagged ViewHolder, then maps the bean's coded fields to display labels. Type becomes
 * person or company, invoiceType becomes electronic or paper, and state becomes one of four review
 * labels.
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
import com.rennedex.jingkaicar.bean.response.InvoiceHistoryBean;

import java.util.List;

/**
 * 发票管理
 */

public class InvoiceFinishedAdapter extends BaseAdapter {
    /**
     * Kept by reference, so rows reflect changes to the caller's list once the adapter is
     * notified.
     */
    private List<InvoiceHistoryBean> mDataSet;
    private final LayoutInflater mInflater;

    public InvoiceFinishedAdapter(Context context, List<InvoiceHistoryBean> data) {
        mDataSet = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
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
        InvoiceHistoryBean bean = mDataSet.get(position);
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_invoice_finished, parent, false);
            // 调用自定义的 ViewHolder 构造函数
            // 调用 findViewById
            viewHolder = new ViewHolder(convertView);
            // 使用 setTag 将 holder 与 convertView 绑定
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Example: a total fee of 35 shows as 发票金额:35元.
        viewHolder.mTotalFee.setText("发票金额:" + bean.getTotalFee() + "元");
        // Any type other than "0" is labelled as a company.
        if (bean.getType().equals("0")) {
            viewHolder.mType.setText("个人");
        } else {
            viewHolder.mType.setText("公司");
        }

        // invoiceType is compared as a number, unlike type and state, which are compared as
        // strings; any value other than 0 means paper.
        if (bean.getInvoiceType() == 0) {
            viewHolder.mTvInvoiceType.setText("电子发票");
        } else {
            viewHolder.mTvInvoiceType.setText("纸质发票");
        }
        viewHolder.mTime.setText(bean.getApplyTime());
        // States "0", "1" and "2" map to under review, rejected and approved. Every other value,
        // including codes above 2, falls through to invoice issued.
        if (bean.getState().equals("0")) {
            viewHolder.mState.setText("审核中");
        } else if (bean.getState().equals("1")) {
            viewHolder.mState.setText("审核未通过");
        } else if (bean.getState().equals("2")) {
            viewHolder.mState.setText("审核通过");
        } else{
            viewHolder.mState.setText("发票已开");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_totalFee)
        TextView mTotalFee;
        @BindView(R.id.tv_type)
        TextView mType;
        @BindView(R.id.tv_name)
        TextView mName;
        @BindView(R.id.tv_phone)
        TextView mPhone;
        @BindView(R.id.tv_time)
        TextView mTime;
        @BindView(R.id.tv_state)
        TextView mState;
        @BindView(R.id.tv_invoice_type)
        TextView mTvInvoiceType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
