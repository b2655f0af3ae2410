/*
 * Lists the user's current long-rent orders. initView attaches the presenter, sets up the list
 * with an empty-state text, and requests the orders. The presenter answers through
 * onGetOrdersListByState, which replaces the contents of the adapter's backing list in place.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.GetSubsCurrentLongRentsResponse;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.ui.adapter.LongOderListAdapter;
import com.rennedex.jingkaicar.ui.longorderlist.LongOrdersListContract;
import com.rennedex.jingkaicar.ui.longorderlist.LongOrdersListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：  整租订单列表
 */

public class LongOrderListFragment extends BaseFragment implements LongOrdersListContract.View, AdapterView.OnItemClickListener {
    ListView mList;
    TextView mTvEmpty;

    private LongOrdersListContract.Presenter mTripPresenter;
    private LongOderListAdapter mAdapter;
    /**
     * Shared with the adapter; it is only cleared and refilled, never reassigned, so the adapter
     * stays in step.
     */
    private List<GetSubsCurrentLongRentsResponse> mDataSet;

    @Override
    protected int getContentId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTripPresenter = new LongOrdersListPresenter();
        mTripPresenter.attachView(this);
        mTvEmpty.setText("您没有整租订单");
        // With an empty view set, the ListView itself shows mTvEmpty whenever the adapter has no
        // rows.
        mList.setEmptyView(mTvEmpty);
        mDataSet = new ArrayList<>();
        mAdapter = new LongOderListAdapter(getContext(), mDataSet);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(this);
        mDataSet.clear();
        mTripPresenter.getSubsCurrentLongRents();
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static LongOrderListFragment newInstance() {

        Bundle args = new Bundle();
        LongOrderListFragment fragment = new LongOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onGetOrdersListByState(List<GetSubsCurrentLongRentsResponse> data) {
        // A null result keeps the current rows, while an empty list clears them and lets the empty
        // view appear.
        if (data != null) {
            mDataSet.clear();
            mDataSet.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError() {

    }
}
