/*
 * Lists the cars at one dot and hands the picked car back. initView builds the adapter over
 * mDataSet and shows a loading CustomDialog. loadData asks CarListPresenter for the cars of info's
 * dot; the presenter answers through onGetCarListResult, onEmpty or onError, each followed by
 * hideLoading. Tapping a row puts the car and the dot into a result with code 101 and finishes.
 */
package com.rennedex.jingkaicar.ui.carlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.java_websocket.client.WebSocketClient;

public class CarListActivity extends BaseActivity implements CarListContract.View, CarListAdapter.OnItemClickListener {

    private static final String KEY_DOT_ID = "dotId";

    private CarListContract.Presenter mPresenter;
    private static final String TAG = CarListActivity.class.getSimpleName();

    Toolbar mToolbar;

    TextView mTvEmpty;

    RecyclerView mRecycler;

    List<QueryDotCarInfosResponse> mDataSet;
    private CarListAdapter mAdapter;
    private String mDotId;
    private BranchDotInfo info;
    private int mDistance;
    private int mDuration;
    public static final String KEY_DISTANCE = "KEY_DISTANCE";
    public static final String KEY_DURATION = "KEY_DURATION";

    private WebSocketClient mWebSocketClient;

    /**
     * Distance and duration go in under KEY_DISTANCE and KEY_DURATION; initVariables reads both
     * back with a default of 0.
     */
    public static void actionStart(Context context, BranchDotInfo info, int distance, int duration) {
        Intent intent = new Intent(context, CarListActivity.class);
        intent.putExtra("info", info);
        intent.putExtra(KEY_DISTANCE, distance);
        intent.putExtra(KEY_DURATION, duration);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        // info must be present, since loadData reads its id.
        info = (BranchDotInfo) getIntent().getExtras().getSerializable("info");
        mDistance = getIntent().getExtras().getInt(KEY_DISTANCE, 0);
        mDuration = getIntent().getExtras().getInt(KEY_DURATION, 0);
        // mDataSet is created once and shared with the adapter; later updates change it in place,
        // so the adapter keeps seeing the same list.
        mDataSet = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusColor(getResources().getColor(R.color.color_green));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_green));
        mToolbar.setNavigationIcon(R.drawable.icon_back_white);

        setSupportActionBar(mToolbar);
        setTitle("车辆列表");
        // The presenter is created and attached here; loadData depends on it.
        mPresenter = new CarListPresenter();
        mPresenter.attachView(this);

        mAdapter = new CarListAdapter(this, mDataSet);
        mAdapter.setOnItemClickListener(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        // The loading dialog stays up until the presenter calls hideLoading.
        dialog = new CustomDialog(this);
        dialog.show();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_dot_list;
    }

    @Override
    protected void loadData() {
        mPresenter.getCarList(info.getId());
    }

    @Override
    protected void onDestroy() {
        // Detaching unsubscribes any pending request, so no callback reaches this activity after
        // it is destroyed.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }


    @Override
    public void onItemClick(CarListAdapter.ViewHolder holder) {
        // hand the chosen car and dot back to the caller
        Intent intent = new Intent();
        // The position is read at tap time, so it follows changes made to the list after the row
        // was bound.
        intent.putExtra("queryDotCarInfos", mDataSet.get(holder.getAdapterPosition()));
        intent.putExtra("branchDotInfo", info);
        // A caller reads result code 101 with the queryDotCarInfos and branchDotInfo extras.
        setResult(101, intent);
        finish();
    }

    @Override
    public void onGetCarListResult(List<QueryDotCarInfosResponse> result) {
        // Clears first and treats a null result as empty: 3 cars show the list, 0 cars show the
        // empty text instead.
        mDataSet.clear();
        if (result != null) {
            mDataSet.addAll(result);
        }
        mAdapter.notifyDataSetChanged();
        if (mDataSet.size() == 0) {
            mRecycler.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecycler.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEmpty() {
        mRecycler.setVisibility(View.GONE);
        mTvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        mRecycler.setVisibility(View.GONE);
        mTvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onPause() {
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
        }
        super.onPause();
    }
}
