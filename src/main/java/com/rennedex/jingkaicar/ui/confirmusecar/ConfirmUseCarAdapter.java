/*
 * Shows a fixed eleven-row list of car order details. Each row's label comes from items, and its
 * value is chosen by position from the car info, the pickup dot, the optional return place, and
 * the walking distance and duration passed to a constructor. Rows are inflated from item_order_car
 * and filled in onBindViewHolder. Only the package row at position 5 takes clicks, and only if a
 * listener was set before that row was bound.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.bean.ReturnCarPlaceListResponse;
import com.rennedex.jingkaicar.bean.StrtgInfo;

public class ConfirmUseCarAdapter extends RecyclerView.Adapter<ConfirmUseCarAdapter.ViewHolder> {
    /**
     * The array length fixes getItemCount at 11, and each index matches one case in
     * onBindViewHolder, so a new label needs a matching case.
     */
    private String[] items = {"车型","车牌号","电量","续航","计费方式","选择套餐","取车网点","取车位置信息","还车网点","车身颜色","车身描述"};
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private ReturnCarPlaceListResponse returnCarPlaceListResponse;
    private BranchDotInfo dotInfo ;
    private QueryDotCarInfosResponse info;
    /**
     * Row 7 shows these two values, dividing the duration by 60.
     */
    private int mDistance;
    private int mDuration;

    public ConfirmUseCarAdapter(Context context, BranchDotInfo dotInfo,
                                QueryDotCarInfosResponse info,
                                int distance, int duration) {
        this.mDistance = distance;
        this.mDuration = duration;
        this.dotInfo = dotInfo;
        this.info = info;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Works like the first constructor but also keeps the return place, which row 8 reads; with
     * the first constructor, row 8 gets no value from this adapter.
     */
    public ConfirmUseCarAdapter(Context context, BranchDotInfo dotInfo, ReturnCarPlaceListResponse returnCarPlaceListResponse,
                                QueryDotCarInfosResponse info,
                                int distance, int duration) {
        this.mDistance = distance;
        this.mDuration = duration;
        this.dotInfo = dotInfo;
        this.returnCarPlaceListResponse = returnCarPlaceListResponse;
        this.info = info;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_car, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position indexes items directly, so it must stay below items.length.
        holder.tvName.setText(items[position]);
        switch (position) {
            case 0:
                holder.tvValue.setText(info.getBrandModel());
                break;
            case 1:
                holder.tvValue.setText(info.getVehiclePlateId());
                break;
            case 2:
                // The charge level gets a percent sign and the range gets a KM suffix, both by
                // string concatenation.
                holder.tvValue.setText(info.getSOC() + "%");
                break;
            case 3:
                holder.tvValue.setText(info.getKm() +"KM");
                break;
            case 4:
                // Only the first pricing strategy is shown, and an empty list leaves the value
                // unset; a null list would throw here.
                if(info.getStrtgInfos().size()!=0){
                    StrtgInfo strtgInfo = (StrtgInfo) info.getStrtgInfos().get(0);
                    holder.tvValue.setText("¥" + strtgInfo.getKmPrice()+"元/每公里"+"+¥" + strtgInfo.getPrice()+ strtgInfo.getUnitStr());
                }
                break;
            case 5:
                if (dotInfo!=null) {
                    holder.tvValue.setText("默认基本计费" + "   >");
                }
                // The click handler is attached when the row is bound, so a listener set later has
                // no effect until the row is rebound. The listener receives the value TextView so
                // it can write the chosen package into it.
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(position, holder.tvValue));
                }
                break;
            case 6:
                if(dotInfo!=null){
                holder.tvValue.setText(dotInfo.getName());}
                break;
            case 7:
                // Integer division truncates the minutes: a duration of 150 and distance of 300
                // show 2 minutes and 300, and any duration under 60 shows 0.
                holder.tvValue.setText("步行约" + mDuration/60 + "分钟,距离约" + mDistance + "米");
                break;
            case 8:
                // only the second constructor supplies the return place
                if (returnCarPlaceListResponse != null) {
                    holder.tvValue.setText(returnCarPlaceListResponse.getName());
                }
                break;
            case 9:
                holder.tvValue.setText(info.getCarColor());
                break;
            case 10:
                // An isAd value of exactly 1 picks the first label; every other value picks the
                // second.
                holder.tvValue.setText( info.getIsAd() == 1 ?  "广告车" : "非广告车");
                break;
        }

    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    /**
     * Set this before the rows are bound, because row 5 reads it only during binding.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind fills the label and value TextViews of one row from the inflated view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_value)
        TextView tvValue;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked position and that row's value view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,TextView tv);
    }
}
