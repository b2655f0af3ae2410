/*
 * Shows wallet transaction records, each row holding the trade type, time and amount strings
 * exactly as TradeInfo returns them. Rows reuse a ViewHolder kept in the tag, filled by
 * findViewById when a row view is first inflated.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.TradeInfo;

import java.util.List;

/**
 * =======================================================================================
 * 功    能：钱包交易记录
 * 类    名：WalletAdapter
 */
public class WalletAdapter extends BaseAdapter {
    /**
     * =======================================================================================
     * 注    释：类级别变量
     * =======================================================================================
     */
    private final LayoutInflater mInflater;

    /**
     * Kept by reference; null makes getCount return 0.
     */
    private List<TradeInfo> mDataSet;

    public WalletAdapter(Context context, List<TradeInfo> dataSet) {
        mDataSet = dataSet;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (mDataSet != null) {
            return mDataSet.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= mDataSet.size()) {  //超出数据范围时不返回视图
            return null;
        }
        ViewHolder mViewHolder;
        final TradeInfo tradeInfo = mDataSet.get(position);
        // On first use of a row view, item_wallet is inflated and its three TextViews are cached
        // in the tag, so recycled rows skip the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_wallet, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mTvType = (TextView) convertView.findViewById(R.id.id_tv_type);         //类型
            mViewHolder.mTvTime = (TextView) convertView.findViewById(R.id.id_tv_time);
            mViewHolder.mTvAmount = (TextView) convertView.findViewById(R.id.id_tv_amount);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // All three texts are overwritten on every bind, so a recycled row never shows the
        // previous record's values.
        mViewHolder.mTvType.setText(tradeInfo.getType());
        mViewHolder.mTvTime.setText(tradeInfo.getTradeTime());
        mViewHolder.mTvAmount.setText(tradeInfo.getAmount());

        return convertView;
    }

    /**
     * Holder kept in each row view's tag; its fields are set once when the view is inflated.
     */
    class ViewHolder {
        /*************  Widget id starts from here  ************/
        public TextView mTvType;
        public TextView mTvTime;
        public TextView mTvAmount;
    }
}
