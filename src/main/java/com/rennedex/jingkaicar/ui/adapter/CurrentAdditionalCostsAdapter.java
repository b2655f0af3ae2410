/*
 * Lists a set of additional cost entries in a ListView, one item_current_additional row per entry
 * showing its name and its fee followed by the 元 unit. Rows are recycled through a ViewHolder kept
 * as the view's tag, and both texts are rewritten on every bind.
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
import com.rennedex.jingkaicar.bean.GetCurrentOrdersResponse;

import java.util.List;

/**
 * 进行中的订单的附加费用
 */

public class CurrentAdditionalCostsAdapter extends BaseAdapter {
    private Context                                           mContext;
    private List<GetCurrentOrdersResponse.AdditionalCostsBean> mDataSet;
    private final LayoutInflater mInflater;

    public CurrentAdditionalCostsAdapter(Context context, List<GetCurrentOrdersResponse.AdditionalCostsBean> dataSet) {
        this.mContext = context;
        this.mDataSet = dataSet;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, and then getItem and getView are not called.
        return mDataSet != null ? mDataSet.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetCurrentOrdersResponse.AdditionalCostsBean data = mDataSet.get(position);
        ViewHolder holder = null;
        // Only a fresh row is inflated and bound; a recycled one brings its holder on the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_current_additional, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvTitle.setText(data.getName());
        // The fee is joined to the unit as is; no rounding or number formatting is applied here.
        holder.mTvMoney.setText(data.getFee() + "元");

        return convertView;
    }
    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_money)
        TextView mTvMoney;

        ViewHolder(View view) {
            // Fills mTvTitle and mTvMoney from the row view; both ids must exist in the layout.
            ButterKnife.bind(this, view);
        }
    }
}
