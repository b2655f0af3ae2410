/*
 * Lists stores near the user's current location. The fragment binds to LocationService, which
 * reports fixes through onLocationResult; each fix is stored and triggers onRefresh, which asks
 * the presenter for stores. The presenter pushes results back through the View callbacks, and
 * onGetHasCarLongRentDotResult refills the list shared with the adapter. onDestroyView unbinds the
 * service and detaches the presenter.
 */
package com.rennedex.jingkaicar.ui.selectstore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.GetHasCarLongRentDotResponse;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.service.LocationService;

import java.util.ArrayList;
import java.util.List;

public class SelectStoreFragment extends BaseFragment implements SelectStoreContract.View,SwipeRefreshLayout.OnRefreshListener , LocationService.ILocationListener {

    @BindView(R.id.layout_toolbar)
    Toolbar layoutToolbar;
    private SelectStoreContract.Presenter mPresenter;

    /**
     * Latest location fix; null until the service first reports one.
     */
    private BDLocation nowLocation;
    @BindView(R.id.id_ly_swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.id_recycler)
    RecyclerView mRecycler;
    /**
     * Same list object the adapter reads, so it is refilled in place and not reassigned after
     * initView.
     */
    private List<GetHasCarLongRentDotResponse> mDataSet;

    @Override
    protected int getContentId() {
        return R.layout.fragment_select_store;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mDataSet = new ArrayList<>();
        // The presenter is attached before the service is bound because a location fix leads
        // straight into a presenter call, and that call uses the attached view.
        mPresenter = new SelectStorePresenter();
        mPresenter.attachView(this);

        Intent intent = new Intent(MyApp.getInstance().getApplicationContext(),LocationService.class);
        // bindService returns false when binding fails, and the flag then keeps onDestroyView from
        // unbinding.
        isBinded = MyApp.getInstance().getApplicationContext().bindService(intent,connection, Context.BIND_AUTO_CREATE);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(new SelectStoreAdapter(getContext(),mDataSet));
    }

    @Override
    protected void loadData() {
        // Only shows the spinner; the request itself starts once the first location fix arrives.
        showLoading();
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onGetHasCarLongRentDotResult(List<GetHasCarLongRentDotResponse> response) {
        if (response != null) {
            // Clearing and re-adding, rather than assigning response, keeps the adapter pointed at
            // the list it holds. A null response leaves the current rows as they are.
            mDataSet.clear();
            mDataSet.addAll(response);
            mRecycler.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onLocationResult(BDLocation location) {
        nowLocation = location;
        onRefresh();
    }
    LocationService service;
    boolean isBinded = false;
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast assumes the service hands back its own MyBinder when bound.
            LocationService.MyBinder binder = (LocationService.MyBinder) iBinder;
            if (binder != null) {
                service = binder.getService();
                service.setLocationListener(SelectStoreFragment.this);
                if (service != null) {
                    // Location starts only after the listener is set, so each fix reaches
                    // onLocationResult.
                    service.startLocation();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    @Override
    public void onRefresh() {
        // Until a fix arrives, a pull-to-refresh sends no request.
        if (nowLocation == null) {
            return;
        }
        mPresenter.getHasCarLongRentDot(nowLocation);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds whenever the bind call succeeded.
        if (isBinded) {
            MyApp.getInstance().getApplicationContext().unbindService(connection);
        }
        if (null != mPresenter) {
            mPresenter.detachView();
        }
    }
}
