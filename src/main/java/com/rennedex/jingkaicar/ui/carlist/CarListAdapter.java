/*
 * Renders each car in a list it shares with CarListActivity. The activity changes that list and
 * then calls notifyDataSetChanged. Each row shows the model, plate, kilometres, the first pricing
 * strategy and a battery level. A row click passes its holder to the registered
 * OnItemClickListener.
 */
package com.rennedex.jingkaicar.ui.carlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.bean.StrtgInfo;
import com.rennedex.jingkaicar.utils.UserUtil;

import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.ViewHolder> {

    private List<QueryDotCarInfosResponse> mDataSet;
    private LayoutInflater mInflater;

    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public CarListAdapter(Context context, List<QueryDotCarInfosResponse> DataSet) {
        this.mInflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied, so changes made by the caller show up after a
        // notify call.
        this.mDataSet = DataSet;
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_car_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QueryDotCarInfosResponse bean = mDataSet.get(position);
        holder.mIvNext.setVisibility(View.VISIBLE);
        holder.mTvCarName.setText(bean.getBrandModel());
        holder.mTvCarNumber.setText(bean.getVehiclePlateId());
        holder.mTvKilometers.setText(bean.getKm() + "km");
        // getStrtgInfos() must not be null. When it is empty the rule text is cleared.
        if (bean.getStrtgInfos().size() != 0) {
            StrtgInfo strtgInfo = (StrtgInfo) bean.getStrtgInfos().get(0);
            // Only the first strategy is shown, in the form "<kmPrice>元/公里 + <price><unitStr>".
            holder.mTvRule.setText(strtgInfo.getKmPrice() + "元/公里 + " + strtgInfo.getPrice() + strtgInfo.getUnitStr());
        } else {
            holder.mTvRule.setText("");
        }
        int SOC = bean.getSOC();
        // Integer division turns SOC into a level from 0 to 10: 87 gives 8, 100 gives 10, 9 gives
        // 0.
        int i = SOC / 10;
        UserUtil.showBattery(mContext, i, holder.mLlPercent);

        // The click listener is attached only if one was registered when the row was bound;
        // setting it later affects rows only once they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataSet != null ? mDataSet.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlPercent;

        TextView mTvKilometers;

        TextView mTvCarName;

        TextView mTvCarNumber;

        TextView mTvRule;

        ImageView mIvNext;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the view fields through CarListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(ViewHolder holder);
    }
}
