/*
 * Supplies rows for a list of extra cost entries, each showing a title and a fee. getView reuses a
 * passed-in row through the holder in its tag. Otherwise it inflates item_pay_info and binds a new
 * holder. It then sets both texts from the entry at that position.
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
import com.rennedex.jingkaicar.bean.CarRevertDetailResponse;

import java.util.List;

public class PayInfoAdapter extends BaseAdapter{
    private List<CarRevertDetailResponse.AdditionalCostsBean> mDataSet;

    private final LayoutInflater mInflater;

    public PayInfoAdapter(Context context,List<CarRevertDetailResponse.AdditionalCostsBean> mDataSet) {
        this.mDataSet = mDataSet;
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
        PayInfoAdapter.ViewHolder viewHolder;
        CarRevertDetailResponse.AdditionalCostsBean item = mDataSet.get(position);

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_pay_info, parent, false);

            viewHolder = new PayInfoAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PayInfoAdapter.ViewHolder) convertView.getTag();
        }

        viewHolder.mTvTitle.setText(item.getTitle());
        // The 元 unit is appended to the fee as is, e.g. a fee of 12.5 shows as 12.5元.
        viewHolder.mTvMoney.setText(item.getFee()+"元");

        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields from the annotated ids when the row is first inflated.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_money)
        TextView mTvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
