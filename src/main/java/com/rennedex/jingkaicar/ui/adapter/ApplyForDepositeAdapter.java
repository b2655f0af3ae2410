/*
 * Lists deposit refund application records, showing each record's creation time, state text and a
 * state icon. Rows are recycled through a ViewHolder stored in the view tag and filled by
 * findViewById, and the icon is chosen by exact comparison of the state string.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.ApplyForDepositRecordResponse;

import java.util.List;

/**
 * @description 申请押金记录
 */

public class ApplyForDepositeAdapter extends BaseAdapter {

    class ViewHolder {
        public ImageView mImage;
        public TextView mTvTime;
        public TextView mTvState;
    }

    private List<ApplyForDepositRecordResponse.RecordListBean> mDataSet;
    private final LayoutInflater mInflater;

    public ApplyForDepositeAdapter(Context context, List<ApplyForDepositRecordResponse.RecordListBean> dataSet) {
        this.mDataSet = dataSet;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return (mDataSet != null) ? mDataSet.size() : 0;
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
        ViewHolder viewHolder;
        // Positions past the list end return null without inflating a row.
        if (position >= mDataSet.size()) {
            return null;
        }
        final ApplyForDepositRecordResponse.RecordListBean info = mDataSet.get(position);
        // Only a freshly inflated row looks up its views; a recycled row takes its holder from the
        // tag set here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_apply_for_deposite, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mImage = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.mTvTime = (TextView) convertView.findViewById(R.id.id_tv_time);
            viewHolder.mTvState = (TextView) convertView.findViewById(R.id.id_tv_state);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // "审核中" (under review) shows ic_select_0_new, "审核未通过" (review failed) shows icon_unpass,
        // and every other state, null included, shows ic_select_1_new; calling equals on the
        // literal keeps a null state from throwing.
        if ("审核中".equals(info.getState())) {
            viewHolder.mImage.setImageResource(R.drawable.ic_select_0_new);
        } else if ("审核未通过".equals(info.getState())) {
            viewHolder.mImage.setImageResource(R.drawable.icon_unpass);
        } else {
            viewHolder.mImage.setImageResource(R.drawable.ic_select_1_new);
        }

        viewHolder.mTvTime.setText(info.getCreateTime());
        viewHolder.mTvState.setText(info.getState());

        return convertView;
    }
}
