/*
 * Renders LongRentDotInfo items as rows showing a name, an address, the straight-line distance
 * from the current location and a navigation button. The constructor keeps the list it is given,
 * so the caller's list is the one shown and counted. Row taps are reported by position to an
 * optional OnItemClickListener. The navigation button opens Utils.showGuideDialog from the current
 * location to the item's coordinates. Both the distance and navigation depend on MyApp's
 * bdLocation and are skipped when it is null.
 */
package com.rennedex.jingkaicar.ui.longrent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.LongRentDotInfo;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.utils.Utils;

import java.util.List;

public class LongRentDotListAdapter extends RecyclerView.Adapter<LongRentDotListAdapter.ViewHolder> {
  private LayoutInflater mInflater;
  List<LongRentDotInfo> mDataSet;
  private OnItemClickListener mOnItemClickListener;

  public LongRentDotListAdapter(Context context, List<LongRentDotInfo> dataSet) {
    this.mInflater = LayoutInflater.from(context);
    this.mDataSet = dataSet;
  }

  @Override
  public LongRentDotListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.item_longrent_dot_list, parent, false);
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(final LongRentDotListAdapter.ViewHolder holder, final int position) {
    final LongRentDotInfo branchDotInfo = mDataSet.get(position);
    holder.mTvName.setText(branchDotInfo.getName());
    // Without a location fix the distance text is not set.
    if (MyApp.getInstance().bdLocation != null) {
      LatLng currentLatLng =
          new LatLng(MyApp.getInstance().bdLocation.getLatitude(), MyApp.getInstance().bdLocation.getLongitude());
      LatLng marketLatLng = new LatLng(branchDotInfo.getLat(), branchDotInfo.getLng());

      // getDistance returns metres; dividing by 1000 and casting drops the fraction, so 2800 m
      // shows as 2.
      holder.mTvDistance.setText(
          (int) (DistanceUtil.getDistance(currentLatLng, marketLatLng) / 1000) + "公里");
    }
    holder.mTvLocation.setText(branchDotInfo.getAddress());

    // 如果设置了回调，则设置点击事件
    if (mOnItemClickListener != null) {
      // Attached only if a callback was set before this row was bound; it reports the position
      // captured at bind time.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mOnItemClickListener.onItemClick(position);
        }
      });
    }
    holder.btnNavi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The location is read again when the button is tapped, so a fix obtained after binding
        // still enables navigation.
        if (MyApp.getInstance().bdLocation != null) {
          LatLng currentLatLng = new LatLng(MyApp.getInstance().bdLocation.getLatitude(),
              MyApp.getInstance().bdLocation.getLongitude());
          LatLng marketLatLng = new LatLng(branchDotInfo.getLat(), branchDotInfo.getLng());

          Utils.showGuideDialog(
              v,
              holder.itemView.getContext(),
              currentLatLng,
              marketLatLng);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    return mDataSet != null ? mDataSet.size() : 0;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    TextView    mTvName;
    TextView    mTvDistance;
    TextView    mTvLocation;
    ImageButton btnNavi;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
  public interface OnItemClickListener {
    void onItemClick(int position);
  }
}
