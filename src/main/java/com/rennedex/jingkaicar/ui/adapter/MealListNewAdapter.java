/*
 * Supplies rows for a list of car meal offers, one row per meal showing its name, a validity tip,
 * its price and a check state. getView reuses a row when one is passed in and reads its holder
 * from the view tag. Otherwise it inflates item_meal_new and stores a new holder in the tag. The
 * check state comes from the ListView passed to the constructor, so rows follow that list's
 * checked positions and not any flag in the data.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.CarMealListResponse;

import java.util.List;

public class MealListNewAdapter extends BaseAdapter{
    private List<CarMealListResponse> mDataSet;

    private final LayoutInflater mInflater;
    /**
     * Used only to ask which positions are checked, so it must be the list this adapter feeds or
     * positions will not match.
     */
    private ListView mListView;//父容器

    public MealListNewAdapter(Context context, List<CarMealListResponse> mDataSet, ListView mListView) {
        this.mDataSet = mDataSet;
        this.mListView = mListView;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the list asks for no rows.
        return mDataSet!=null ? mDataSet.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an item's id shifts when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MealListNewAdapter.ViewHolder viewHolder ;
        CarMealListResponse item = mDataSet.get(position);

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_meal_new, parent, false);
            viewHolder = new MealListNewAdapter.ViewHolder(convertView);

            convertView.setTag(viewHolder);
        }
        else{
            viewHolder = (MealListNewAdapter.ViewHolder)convertView.getTag();
        }

        viewHolder.mTvMealName.setText(item.getMealName());

        // The tip text depends on meal type. For example, type 3 with duration 6 gives "* 6小时内". A
        // type outside 1 to 4 leaves the text untouched, so a reused row keeps the text it already
        // had.
        if(item.getMealType() == 1){
            viewHolder.mTvMealTip.setText("* 每日晚"+item.getStartTime()+"-"+item.getEndTime());
        }else if(item.getMealType() == 2){
            viewHolder.mTvMealTip.setText("* 24小时内");
        }else if(item.getMealType() == 3){
            viewHolder.mTvMealTip.setText("* "+item.getDuration()+"小时内");
        }else if(item.getMealType() == 4){
            viewHolder.mTvMealTip.setText("* "+item.getStartTime()+"-"+item.getEndTime());
        }

        // The first row shows its price text as is at size 11. Every other row appends the 元 unit
        // and uses size 14.
        if(position == 0){
            viewHolder.mTvMealPrice.setText(item.getMealPrice());
            viewHolder.mTvMealPrice.setTextSize(11);
        }else{
            viewHolder.mTvMealPrice.setText(item.getMealPrice()+"元");
            viewHolder.mTvMealPrice.setTextSize(14);
        }

        // Checked rows get the checked background and icon and show the tip, except the first row,
        // whose tip stays hidden. Unchecked rows always hide the tip.
        if(mListView.isItemChecked(position) == true){
            if(position == 0){
                viewHolder.mTvMealTip.setVisibility(View.GONE);
            }else{
                viewHolder.mTvMealTip.setVisibility(View.VISIBLE);
            }

            viewHolder.mRlMeal.setBackgroundResource(R.drawable.bg_meal_check);
            viewHolder.mIvImage.setImageResource(R.drawable.ic_select_1_new);
        }else{
            viewHolder.mTvMealTip.setVisibility(View.GONE);
            viewHolder.mRlMeal.setBackgroundResource(R.drawable.bg_meal_uncheck);
            viewHolder.mIvImage.setImageResource(R.drawable.ic_select_0_new);
        }

        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields from the annotated ids when the row is first inflated.
     */
    static class ViewHolder {

        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_meal_name)
        TextView mTvMealName;
        @BindView(R.id.tv_meal_tip)
        TextView mTvMealTip;
        @BindView(R.id.tv_meal_price)
        TextView mTvMealPrice;
        @BindView(R.id.rl_meal)
        RelativeLayout mRlMeal;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
