/*
 * Lists deposit refund reasons, each row showing a selection icon, the reason's name from
 * getCnName and a divider. The selection state belongs to the ListView given to the constructor,
 * and getView reads isItemChecked to show the selected or unselected icon. Rows are recycled
 * through a ViewHolder kept in the view's tag and filled by ButterKnife.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.ReturnCashPledgeResponse;

import java.util.List;

/**
 * =======================================================================================
 * 功    能：退保证金类型
 * 类    名：ReturnCashPledgeAdapter
 */
public class ReturnCashPledgeAdapter extends BaseAdapter {
    /**
     * =======================================================================================
     * 注    释：类级别变量
     * =======================================================================================
     */
    private final LayoutInflater mInflater;
    /**
     * Read only for its checked positions; it must be the list showing this adapter for the icons
     * to match the selection.
     */
    private ListView mListView;

    /**
     * Kept by reference; null makes getCount return 0.
     */
    private List<ReturnCashPledgeResponse> mDataSet;

    public ReturnCashPledgeAdapter(Context context,
                                   List<ReturnCashPledgeResponse> dataSet,
                                   ListView listView) {
        mDataSet = dataSet;
        this.mListView = listView;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final ReturnCashPledgeResponse returnCashPledgeResponse = mDataSet.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_return_cash, parent, false);
            // Inflate and bind once per new row view; the holder then travels in the view's tag
            // for reuse.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTvReason.setText(returnCashPledgeResponse.getCnName());
        // Hides the divider under the final row only, so with 3 reasons only position 2 has none.
        // The else branch restores the divider on recycled views.
        if (position == mDataSet.size() - 1) {
            viewHolder.mLine.setVisibility(View.GONE);
        } else {
            viewHolder.mLine.setVisibility(View.VISIBLE);
        }

        // The icon reflects the ListView's check state at bind time, so a new selection appears
        // only after the rows are redrawn.
        if (mListView.isItemChecked(position)) {
            viewHolder.mIvImage.setImageResource(R.drawable.ic_select_1_new);
        } else {
            viewHolder.mIvImage.setImageResource(R.drawable.ic_select_0_new);
        }

        return convertView;
    }

    static class ViewHolder {
        /*************  Widget id starts from here  ************/
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_reason)
        TextView mTvReason;
        @BindView(R.id.line)
        View mLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
