/*
 * Turns a list of branch points into rows showing name, distance in whole kilometres, address and
 * parking count. Row taps report the bound position to an optional listener, and each row's
 * navigation button opens a guide dialog from the car position to that point. The list is held by
 * reference, so a caller that reorders it must call notifyDataSetChanged for the rows to follow.
 */
package com.rennedex.jingkaicar.ui.returndotlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.utils.Utils;

import java.util.List;

public class ReturnDotListAdapter extends RecyclerView.Adapter<ReturnDotListAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    List<BranchDotInfo> mDataSet;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private LatLng mCarPos;
    private OnItemClickListener mOnItemClickListener;

    /**
     * center is kept as the start point handed to every navigation dialog.
     */
    public ReturnDotListAdapter(Context context, List<BranchDotInfo> dataSet,LatLng center) {
        mInflater = LayoutInflater.from(context);
        mDataSet = dataSet;
        mCarPos = center;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_rent_dot_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        BranchDotInfo bItem = mDataSet.get(position);
        final LatLng dot =new LatLng(bItem.getLat(),bItem.getLng());
        holder.mTvName.setText(bItem.getName());
        // Divides the stored distance by 1000 and truncates toward zero, so 2750 shows as 2 公里 and
        // anything under 1000 shows as 0.
        holder.mTvDistance.setText((int) (bItem.getDistance() / 1000.0) + "公里");
        holder.mTvLocation.setText(bItem.getAddress());
        // The empty-string concatenation passes text; an int argument alone would select the
        // setText overload that takes a string resource id.
        holder.mTvCount.setText(bItem.getTotalParkingCount() + "");

        // Click handlers are attached only while a listener is set, so rows bound before
        // setOnItemClickListener get none.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
        holder.btnNavi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Utils.showGuideDialog(view,holder.itemView.getContext(),mCarPos,dot);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mDataSet != null ? mDataSet.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv_name)
        TextView mTvName;

        @BindView(R.id.id_tv_distance)
        TextView mTvDistance;

        @BindView(R.id.id_tv_location)
        TextView mTvLocation;

        @BindView(R.id.id_tv_count)
        TextView mTvCount;

        @BindView(R.id.btn_navigation)
        ImageButton btnNavi;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the five annotated view fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
