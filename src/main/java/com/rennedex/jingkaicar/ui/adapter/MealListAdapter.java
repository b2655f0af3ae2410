/*
 * Feeds meal package records to a RecyclerView, with one dialog_item_meal view per record.
 * onBindViewHolder writes the name, builds the description from the meal type, and attaches a
 * click handler that reports the bound position if a listener was already registered. A listener
 * comes through setOnItemClickListener and is stored in one shared field.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.CarMealListResponse;

import java.util.List;

/**
 * 套餐列表适配器
 */

public class MealListAdapter extends RecyclerView.Adapter<MealListAdapter.ViewHolder> {

    private Context mContext;
    private List<CarMealListResponse> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public MealListAdapter(Context context, List<CarMealListResponse> data) {
        mContext = context;
        mDatas = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated into parent without being attached, and RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_meal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        CarMealListResponse response = mDatas.get(position);
        holder.mTvMealName.setText(response.getMealName());
        // The meal type picks the format, and each format ends with the price: 1 is a nightly
        // start to end window, 2 a fixed 24-hour span, 3 getDuration hours, and 4 a plain start to
        // end window. For example, type 3 with duration 6 and price 40 gives the 6-hour text
        // followed by ￥40.
        if (response.getMealType() == 1) {
            holder.mTvMealContent.setText("* 每日晚" + response.getStartTime() + "-" + response.getEndTime()
                    + "  ￥"+response.getMealPrice());
        } else if (response.getMealType() == 2) {
            holder.mTvMealContent.setText("* 24小时内" + "  ￥" + response.getMealPrice());
        } else if (response.getMealType() == 3) {
            holder.mTvMealContent.setText("* " + response.getDuration() + "小时内" + "  ￥" + response.getMealPrice());
        } else if (response.getMealType() == 4) {
            holder.mTvMealContent.setText("* " + response.getStartTime() + "-" + response.getEndTime()
                    + "  ￥" + response.getMealPrice());
        }

        // The listener is checked at bind time, so a listener set later only reaches holders bound
        // after that.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reported value is the position captured when this holder was bound.
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_meal_name)
        TextView mTvMealName;//套餐名
        @BindView(R.id.id_meal_content)
        TextView mTvMealContent;//套餐描述


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
