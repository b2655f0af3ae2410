/*
 * Adapts a list of branch points to rows showing the name, the distance in kilometres, the address
 * and the car count, with a navigation button on each row. The list is held by reference, so the
 * caller edits it in place and then calls notifyDataSetChanged. Tapping a row reports its position
 * to one OnItemClickListener. The navigation button opens a guide dialog from the app's current
 * location to the branch.
 */
package com.rennedex.jingkaicar.ui.dotlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.utils.Utils;

import java.math.BigDecimal;
import java.util.List;

public class DotListAdapter extends RecyclerView.Adapter<DotListAdapter.ViewHolder> {

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  /**
   * Fields are filled by ButterKnife.bind in the constructor, so they are usable as soon as the
   * holder exists.
   */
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
    TextView btnNavi;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  private OnItemClickListener mOnItemClickListener;
  private LayoutInflater mInflater;
  private List<BranchDotInfo> mDataSet;
  private Context mContext;

  public DotListAdapter(Context context, List<BranchDotInfo> dataSet) {
    mInflater = LayoutInflater.from(context);
    // Kept by reference, so changes the owner makes to this list show up after it notifies the
    // adapter.
    mDataSet = dataSet;
    this.mContext = context;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.item_dot_list, parent, false);

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    BranchDotInfo info = mDataSet.get(position);
    // Read on every bind from the app-wide location, so each navigation button starts from the
    // latest fix; bdLocation has to be non-null here.
    final LatLng currentPos = new LatLng(MyApp.getInstance().bdLocation.getLatitude(),
        MyApp.getInstance().bdLocation.getLongitude());
    final LatLng desPos=new LatLng(info.getLat(), info.getLng());
    holder.mTvName.setText(info.getName());
    // Converts metres to kilometres rounded half-up to 2 places. For example, 1234 becomes 1.23
    // and 1235 becomes 1.24.
    float distance = BigDecimal.valueOf(info.getDistance()).divide(BigDecimal.valueOf(1000)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    holder.mTvDistance.setText(distance + "公里");
    holder.mTvLocation.setText(info.getAddress());
    // Concatenating with an empty string turns the int into text; passing the int alone would
    // select setText's resource-id overload.
    holder.mTvCount.setText("" + info.getCarCount());

    // A listener set after rows were bound reaches only rows bound afterwards; the click reports
    // the position captured at bind time.
    if (mOnItemClickListener != null) {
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
        Utils.showGuideDialog(v,mContext,currentPos,desPos);
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list is treated as empty.
    return mDataSet != null ? mDataSet.size() : 0;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.mOnItemClickListener = onItemClickListener;
  }
}
