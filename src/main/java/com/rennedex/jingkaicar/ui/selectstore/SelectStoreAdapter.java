/*
 * Shows a list of stores as rows of name, address and distance in a RecyclerView. The adapter
 * keeps the list reference it was given, so whoever passes it in can refill that same list and
 * call notifyDataSetChanged to update the rows.
 */
package com.rennedex.jingkaicar.ui.selectstore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.GetHasCarLongRentDotResponse;

import java.util.List;

public class SelectStoreAdapter extends RecyclerView.Adapter<SelectStoreAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private List<GetHasCarLongRentDotResponse> mDataSet;

    public SelectStoreAdapter(Context context, List<GetHasCarLongRentDotResponse> dataSet) {
        mInflater = LayoutInflater.from(context);
        mDataSet = dataSet;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_select_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetHasCarLongRentDotResponse response = mDataSet.get(position);
        holder.mTvName.setText(response.getName());
        holder.mTvAddress.setText(response.getAddress());
        // Distance is shown as Double.toString of the stored value with no unit added, e.g.
        // 1523.46 becomes "1523.46".
        holder.mTvDistance.setText(Double.toString(response.getDistance()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return mDataSet != null ? mDataSet.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields stay package-private because the binding class assigns them directly.
         */
        @BindView(R.id.id_tv_address)
        TextView mTvAddress;
        @BindView(R.id.id_tv_name)
        TextView mTvName;
        @BindView(R.id.id_tv_distance)
        TextView mTvDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three fields from itemView; they are null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
