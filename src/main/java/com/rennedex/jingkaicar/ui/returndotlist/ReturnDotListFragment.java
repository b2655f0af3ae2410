/*
 * Shows the branch points as a vertical list and has a presenter fill in each point's distance to
 * the car and reorder them. newInstance stores the points and the car position as arguments.
 * initView reads them, builds the adapter and RecyclerView, then attaches the presenter and asks
 * it to order the list. The adapter and the presenter get the same list instance, so the in-place
 * reorder becomes visible when onOrderByDistance refreshes the adapter.
 */
package com.rennedex.jingkaicar.ui.returndotlist;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.recycler.DividerItemDecoration;

import java.io.Serializable;
import java.util.List;

public class ReturnDotListFragment extends BaseFragment implements ReturnDotListAdapter.OnItemClickListener, ReturnDotListContract.View {

    private static final String KEY_DATA = "data";
    private static final String KEY_CAR_POS = "carPos";

    private ReturnDotListContract.Presenter mReturnDotListPresenter;

    @BindView(R.id.id_recycler)
    RecyclerView mRecycler;

    private ReturnDotListAdapter mAdapter;
    private List<BranchDotInfo> mDataSet;
    private LatLng mCarPos;

    @Override
    protected int getContentId() {
        return R.layout.fragment_return_dot_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle args = getArguments();
        mDataSet = (List<BranchDotInfo>) args.getSerializable(KEY_DATA);
        LatLng carPos = args.getParcelable(KEY_CAR_POS);
        // The converted position is the one used both for navigation start points and for the
        // distance calculation.
        mCarPos = Utils.convertLatlng(carPos);
        mAdapter = new ReturnDotListAdapter(getContext(), mDataSet,mCarPos);
        mAdapter.setOnItemClickListener(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        mRecycler.setAdapter(mAdapter);

        mReturnDotListPresenter = new ReturnDotListPresenter();
        // attachView must come before orderByDistance because it creates the subscription
        // container the request is added to.
        mReturnDotListPresenter.attachView(this);
        mReturnDotListPresenter.orderByDistance(mDataSet, mCarPos);
    }

    public static ReturnDotListFragment newInstance(List<BranchDotInfo> dataSet, LatLng carPos) {
        ReturnDotListFragment fragment = new ReturnDotListFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the list implementation is Serializable.
        args.putSerializable(KEY_DATA, (Serializable) dataSet);
        args.putParcelable(KEY_CAR_POS, carPos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onOrderByDistance() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        // Detaching unsubscribes any pending reorder so its callback cannot reach this fragment
        // afterward; the null check makes a second call, or one before initView, a no-op.
        if (mReturnDotListPresenter != null) {
            mReturnDotListPresenter.detachView();
            mReturnDotListPresenter = null;
        }
        super.onDetach();
    }
}
