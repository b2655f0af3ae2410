/*
 * Lists the trip as rows: the start dot, any waypoints, an add row, the end point and the
 * return-time row, all inflated from one item layout. A row's kind depends only on its position
 * and the waypoint count. With n waypoints there are n + 4 rows: waypoints at 1..n, add at n+1,
 * end at n+2 and time at n+3. Each holder resolves clicks through getItemViewType: the add, time
 * and end rows call the activity's OnItemClickListener, while waypoint rows remove themselves.
 */
package com.rennedex.jingkaicar.ui.yugu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.AddrInfo;

import java.util.ArrayList;
import java.util.Collections;

public class YuguAdapter extends RecyclerView.Adapter<YuguAdapter.NormalTextViewHolder> {
    /**
     * Row kinds returned by getItemViewType; holders switch on the same values in onItemClick.
     */
    private static final int VIEW_TYPE_DOT = 0;
    private static final int VIEW_TYPE_ADD = 1;
    private static final int VIEW_TYPE_TIME = 2;
    private static final int VIEW_TYPE_NORMAL = 3;
    private static final int VIEW_TYPE_END = 4;

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Waypoints in route order; the activity reads this list directly in calcMoney and for its
     * five-item limit.
     */
    private ArrayList<AddrInfo> mAddrInfos = new ArrayList<>();
    /**
     * Null until an end point is picked; the end row then shows its name instead of the prompt.
     */
    private AddrInfo mEndAddrInfo = null;
    private String mName;

    public YuguAdapter(Context context, String name) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mName = name;
    }

    public ArrayList<AddrInfo> getAddrInfoList() {
        return mAddrInfos;
    }

    /**
     * Notifies from the first new waypoint's position; waypoints begin at position 1.
     */
    public void addTitles(AddrInfo[] titles) {
        Collections.addAll(mAddrInfos, titles);
        notifyItemRangeInserted(mAddrInfos.size() - titles.length + 1, titles.length);
    }

    public void addAddrInfo(AddrInfo addrInfo) {
        mAddrInfos.add(addrInfo);
        // waypoints occupy positions 1..size, so the new one sits at position size
        notifyItemInserted(mAddrInfos.size());
    }

    public void setEndAddrInfo(AddrInfo addrInfo) {
        mEndAddrInfo = addrInfo;
        // The end row is always second from last, e.g. position 3 of 5 rows when there is one
        // waypoint.
        notifyItemChanged(getItemCount() - 2);
    }

    public AddrInfo getEndAddrInfo() {
        return mEndAddrInfo;
    }

    /**
     * Takes an adapter position, so the list index is position - 1 and only waypoint rows are
     * valid; e.g. position 2 removes the second waypoint.
     */
    public void remove(int position) {
        mAddrInfos.remove(position - 1);
        notifyItemRemoved(position);
    }

    @Override
    public NormalTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same layout; onBindViewHolder sets the text and icon for each
        // type.
        return new NormalTextViewHolder(mLayoutInflater
                .inflate(R.layout.item_yugu, parent, false), this);
    }

    @Override
    public void onBindViewHolder(NormalTextViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_DOT:
                holder.mTextView.setText(mName);
                holder.mIvIcon.setImageResource(R.drawable.icon1);
                break;
            case VIEW_TYPE_ADD:
                holder.mTextView.setText(R.string.add_pathway);
                holder.mIvIcon.setImageResource(R.drawable.icon2);
                break;
            case VIEW_TYPE_TIME:
                holder.mIvMore.setVisibility(View.VISIBLE);
                // Reuses the previously bound time text when there is one; otherwise it shows the
                // prompt that calcMoney compares against.
                holder.mTextView.setText(mTvTime != null ? mTvTime.getText() : mContext.getText(R.string.choose_return_car_time));
                holder.mIvIcon.setImageResource(R.drawable.icon4);
                // Keeps the bound view so the activity can read and write the chosen time; a
                // rebound row carries over the time the previous view showed.
                mTvTime = holder.mTextView;
                break;
            case VIEW_TYPE_NORMAL:
                // Adapter position p maps to waypoint index p - 1, because row 0 is the dot.
                holder.mTextView.setText(mAddrInfos.get(position - 1).name);
                holder.mIvIcon.setImageResource(R.drawable.icon11);
                break;
            case VIEW_TYPE_END:
                if (mEndAddrInfo == null) {
                    holder.mTextView.setText(R.string.choose_end);
                } else {
                    holder.mTextView.setText(mEndAddrInfo.name);
                }
                holder.mIvIcon.setImageResource(R.drawable.icon3);
                break;

        }
    }

    @Override
    public int getItemCount() {
        // Four fixed rows plus one row per waypoint.
        return 4 + (mAddrInfos != null ? mAddrInfos.size() : 0);
    }

    static interface OnItemClickListener {
        void onAddClick();

        void onTimeClick();

        void onChooseEndClick();
    }

    public OnItemClickListener mOnItemClickListener;
    private TextView mTvTime;

    /**
     * Null until the time row has been bound at least once; the activity checks for this before
     * reading or writing.
     */
    public TextView getTvTime() {
        return mTvTime;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order. With no waypoints the count is 4, giving dot 0, add 1, end 2
        // and time 3. With two waypoints the count is 6: rows 1 and 2 are waypoints, then add 3,
        // end 4 and time 5.
        if (position == 0) {
            return VIEW_TYPE_DOT;
        } else if (position == getItemCount() - 3) {
            return VIEW_TYPE_ADD;
        } else if (position == getItemCount() - 1) {
            return VIEW_TYPE_TIME;
        } else if (position == getItemCount() - 2) {
            return VIEW_TYPE_END;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    /**
     * One holder class serves every row type; ButterKnife.bind fills its fields in the
     * constructor.
     */
    public static class NormalTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv)
        TextView mTextView;

        @BindView(R.id.id_iv_more)
        ImageView mIvMore;

        @BindView(R.id.id_iv_icon)
        ImageView mIvIcon;

        /**
         * Back-reference used to look up the row's kind and the listener at click time.
         */
        YuguAdapter mAdapter;

        NormalTextViewHolder(View view, YuguAdapter adapter) {
            super(view);
            this.mAdapter = adapter;
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.id_ly_item)
        void onItemClick() {
            // NO_POSITION means the row is being removed or is not yet laid out, so the click is
            // dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (mAdapter.getItemViewType(position)) {
                // The start dot row does nothing on click.
                case VIEW_TYPE_DOT:
                    break;
                case VIEW_TYPE_ADD:
                    if (mAdapter.mOnItemClickListener != null) {
                        mAdapter.mOnItemClickListener.onAddClick();
                    }
                    break;
                case VIEW_TYPE_TIME:
                    if (mAdapter.mOnItemClickListener != null) {
                        mAdapter.mOnItemClickListener.onTimeClick();
                    }
                    break;
                case VIEW_TYPE_NORMAL:
                    // Tapping a waypoint removes it at once; no listener is called.
                    mAdapter.remove(position);
                    break;
                case VIEW_TYPE_END:
                    if (mAdapter.mOnItemClickListener != null) {
                        mAdapter.mOnItemClickListener.onChooseEndClick();
                    }
                    break;

            }
        }
    }

}
