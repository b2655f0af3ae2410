/*
 * Shows the dot list passed in through its arguments and returns the tapped item to the hosting
 * activity as its result. newInstance stores the list under KEY_DATA. initView reads it back,
 * builds the adapter with this fragment as its click listener and sets up a linear RecyclerView
 * with dividers. onItemClick puts the chosen LongRentDotInfo under "info", sets RESULT_OK and
 * finishes the activity.
 */
package com.rennedex.jingkaicar.ui.longrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.LongRentDotInfo;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.widget.recycler.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LongRentDotListFragment extends BaseFragment
    implements LongRentDotListAdapter.OnItemClickListener {
  private static final String KEY_DATA = "data";
  RecyclerView                mRecycler;

  private List<LongRentDotInfo> mDataSet;
  private LongRentDotListAdapter mAdapter;

  @Override protected void initView(Bundle savedInstanceState) {
    // Reads the list newInstance stored; if it is null, the adapter shows zero rows.
    mDataSet = getArguments().getParcelableArrayList(KEY_DATA);
    mAdapter = new LongRentDotListAdapter(getContext(), mDataSet);
    mAdapter.setOnItemClickListener(this);
    mRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
    mRecycler.setItemAnimator(new DefaultItemAnimator());
    mRecycler.addItemDecoration(new DividerItemDecoration(this.getContext(), 1));
    mRecycler.setAdapter(mAdapter);
  }

  @Override
  protected void loadData() {

  }

  @Override protected int getContentId() {
    return R.layout.fragment_dot_list;
  }

  @Override public void onItemClick(int position) {
    Intent intent = new Intent();
    // position indexes the same list the adapter draws from, so it maps directly to the tapped
    // item.
    intent.putExtra("info", mDataSet.get(position));
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  public static LongRentDotListFragment newInstance(ArrayList<LongRentDotInfo> mDataSet) {
    LongRentDotListFragment mapFragment = new LongRentDotListFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(KEY_DATA, mDataSet);
    mapFragment.setArguments(bundle);
    return mapFragment;
  }
}
