/*
 * Lists eight label and value rows for a car before it is returned. items holds the labels, and
 * onBindViewHolder picks each value by position from the car info, the pickup station or a walking
 * route. The car info must be present. A null station or route leaves that row's value unset, and
 * the last row gets fixed text.
 */
package com.rennedex.jingkaicar.ui.backcar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.bean.StrtgInfo;

public class ConfirmRevertCarAdapter extends RecyclerView.Adapter<ConfirmRevertCarAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private WalkingRouteLine line;
    private BranchDotInfo dotInfo;
    private QueryDotCarInfosResponse info;
    /**
     * getItemCount uses this array's length, so a new label adds a row. Without a new case in
     * onBindViewHolder's switch, that row falls to the default text.
     */
    private String[] items={
            "车型","车牌号","电量","续航","计费方式","取车网点","位置信息","还车地点"
    };

    public ConfirmRevertCarAdapter(Context context, WalkingRouteLine line, BranchDotInfo dotInfo, QueryDotCarInfosResponse info) {
        this.line = line;
        this.dotInfo = dotInfo;
        this.info = info;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        View inflate = mInflater.inflate(R.layout.item_order_car, parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(items[position]);
        switch (position){
            case 0:
                holder.tvValue.setText(info.getBrandModel());
                break;
            case 1:
                holder.tvValue.setText(info.getVehiclePlateId());
                break;
            case 2:
                // For example, an SOC of 80 shows "80%" and a Km of 120 shows "120KM".
                holder.tvValue.setText(info.getSOC() + "%");
                break;
            case 3:
                holder.tvValue.setText(info.getKm()+"KM");
                break;
            case 4:
                // Only the first pricing entry is shown, as a per-kilometre price plus a unit
                // price. An empty list leaves the value unset, and the list itself must not be
                // null.
                if (info.getStrtgInfos().size()!=0){
                    StrtgInfo strtgInfo = info.getStrtgInfos().get(0);
                    holder.tvValue.setText("¥"+strtgInfo.getKmPrice()+"元/每公里+"+"¥"+strtgInfo.getPrice()+strtgInfo.getUnitStr());
                }
                break;
            case 5:
                if (dotInfo!=null){
                    holder.tvValue.setText(dotInfo.getName());
                }
                break;
            case 6:
                if (line!=null){
                    // Walking duration and distance in metres come straight from the route line.
                    holder.tvValue.setText("步行约"+line.getDuration()+",距离约"+line.getDistance()+"米");
                }
                break;
            // Position 7, the return-location label, gets fixed text saying the car can be
            // returned at any free station.
            default:
                holder.tvValue.setText("可在任何空闲网点还车");
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_value) TextView tvValue;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
