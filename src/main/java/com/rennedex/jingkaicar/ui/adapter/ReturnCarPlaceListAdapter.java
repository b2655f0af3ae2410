/*
 * Lists return-car service points in a RecyclerView, where each row shows the free-parking text,
 * name, address, a distance in kilometres and a navigation button. onBindViewHolder takes the
 * current position from MyApp's bdLocation and the point's lat/lng, and passes both to
 * Utils.showGuideDialog when the button is tapped. Row taps go to an optional OnItemClickListener
 * with the bound position. The row views reach the holder through ButterKnife in the ViewHolder
 * constructor.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.ReturnCarPlaceListResponse;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * =======================================================================================
 * 功    能：还车方式-网点适配器
 * 类    名：ReturnCarPlaceListAdapter
 */
public class ReturnCarPlaceListAdapter extends RecyclerView.Adapter<ReturnCarPlaceListAdapter.ViewHolder> implements Filterable {
    /**
     * =======================================================================================
     * 注    释：类级别变量
     * =======================================================================================
     */
    private Context mContext;
    /**
     * Kept by reference from the constructor; null gives a count of 0.
     */
    private ArrayList<ReturnCarPlaceListResponse> mDatas;

    /**
     * Read during binding, so it must be set before rows are bound; rows bound while it is null
     * get no row click handler.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(
                int position);
    }

    public ReturnCarPlaceListAdapter(Context context, ArrayList<ReturnCarPlaceListResponse> listData) {
        mContext = context;
        mDatas = listData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.layout_return_car_place_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ReturnCarPlaceListResponse lstInfoCache = mDatas.get(position);
        // Captured at bind time, so the navigation dialog starts from the location as it was when
        // the row was last bound, not when the button is tapped.
        LatLng myLatLng = new LatLng(MyApp.getInstance().bdLocation.getLatitude(),
                MyApp.getInstance().bdLocation.getLongitude());
        LatLng bdPoint = new LatLng(lstInfoCache.getLat(), lstInfoCache.getLng());
        // Dividing by 1000 always yields a terminating decimal, so divide needs no rounding mode.
        // The result is rounded half up to two places and converted to float. For example, 1234.5
        // becomes 1.2345, then 1.23. Likewise 1500 becomes 1.5, which displays without a trailing
        // zero.
        float displayDistance = BigDecimal.valueOf(lstInfoCache.getDistance()).divide(BigDecimal.valueOf(1000)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        holder.mTvDistance.setText("距离 " + displayDistance + " 公里");
        holder.mTvCarPlace.setText(lstInfoCache.getFreeParking());
        holder.mTvName.setText(lstInfoCache.getName());
        holder.mTvLocation.setText(lstInfoCache.getAddress());

        // The lambda reuses myLatLng and bdPoint from above as the start and the destination.
        holder.btnNavi.setOnClickListener((View arg0) -> Utils.showGuideDialog(arg0, mContext, myLatLng, bdPoint));  //导航
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mDatas != null) return mDatas.size();
        return 0;
    }

    /**
     * =======================================================================================
     * 注    释：内部类
     * =======================================================================================
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /*************  Widget id starts from here  ************/
        @BindView(R.id.id_tv_car_place)
        TextView mTvCarPlace;
        @BindView(R.id.id_tv_name)
        TextView mTvName;
        @BindView(R.id.id_tv_location)
        TextView mTvLocation;
        @BindView(R.id.id_tv_distance)
        TextView mTvDistance;
        @BindView(R.id.btn_navigation)
        TextView btnNavi;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields here, so they are set before onBindViewHolder writes to
            // them.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
