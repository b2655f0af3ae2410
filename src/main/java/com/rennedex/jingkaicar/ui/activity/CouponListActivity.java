/*
 * Shows the user's coupons in a list that the presenter fills. loadData and a true
 * "refreshCouponData" bus message both go through onRefresh, which shows the loading dialog and
 * asks the presenter to search. The presenter answers with onSearchCouponsResult or onError; both
 * dismiss the dialog and redraw the adapter. mDataSet is one list shared with the adapter, so it
 * is cleared and refilled rather than reassigned. onDestroy detaches the presenter and releases
 * the bus subscriptions.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.Coupon;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.adapter.CouponListAdapter;
import com.rennedex.jingkaicar.ui.couponlist.CouponListContract;
import com.rennedex.jingkaicar.ui.couponlist.CouponListPresenter;
import com.rennedex.jingkaicar.utils.RxManager;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 优惠券列表页面
 */
public class CouponListActivity extends BaseActivity implements CouponListContract.View, SwipeRefreshLayout.OnRefreshListener {


    Toolbar mToolbar;
    TextView mTvEmpty;
    ImageView mIvEmpty;
    ListView mList;
    private CustomDialog dialog;
    private CouponListContract.Presenter mCouponListPresenter;
    /**
     * Created in initVariables and handed to the adapter, which reads it directly, so every change
     * must be followed by notifyDataSetChanged.
     */
    private List<Coupon> mDataSet;
    private CouponListAdapter mAdapter;
    /**
     * Subscriptions registered on it in initView are released in onDestroy.
     */
    public RxManager rxManager ;

    @Override
    protected void initVariables() {
        mDataSet = new ArrayList<>();
        mCouponListPresenter = new CouponListPresenter();
        // The view is attached here, so the presenter has somewhere to deliver the result of the
        // searchCoupons call in onRefresh.
        mCouponListPresenter.attachView(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        setTitle("我的优惠券");

        rxManager = new RxManager();

        dialog = new CustomDialog(this);
        mAdapter = new CouponListAdapter(this,mDataSet);
        mList.setAdapter(mAdapter);

        if(rxManager == null){
            return;
        }

        // A post of true under this key reloads the list; a post of false is ignored.
        rxManager.on("refreshCouponData", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if(aBoolean) onRefresh();
            }
        });

    }

    @Override
    public void onError() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Redraws with the unchanged list, so coupons from the last successful load stay on
        // screen.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSearchCouponsResult(List<Coupon> coupons) {

        if (dialog != null) {
            dialog.dismiss();
        }

        // Null and empty results both show the image placeholder. A null result, as after a
        // failed load, leaves mDataSet untouched like onError; an empty one clears stale coupons.
        if (coupons == null) {

            mList.setEmptyView(mIvEmpty);
            return;
        }else if(coupons.size() == 0){
            mDataSet.clear();
            mAdapter.notifyDataSetChanged();
            mList.setEmptyView(mIvEmpty);
            return;
        }

        // By this point coupons holds at least one item.
        if (coupons != null && coupons.size()>=0){

            if(mDataSet == null){
                return;
            }

            // Clearing and then adding keeps the adapter's list reference; for example, 3 stale
            // coupons and 2 new ones leave exactly the 2 new ones.
            mDataSet.clear();
            mDataSet.addAll(coupons);


        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // The dialog is created in initView, so a refresh before that skips the dialog but still
        // searches.
        if (dialog != null) {
            dialog.show();
        }
        mCouponListPresenter.searchCoupons();

    }

    @Override
    protected void onDestroy() {
        // The view is detached before the subscriptions are cleared, so a late result or event
        // does not reach a destroyed screen through the presenter.
        mCouponListPresenter.detachView();
        rxManager.clear();
        super.onDestroy();
    }


    /**
     * Opens this screen from any Context, with no extras.
     */
    public static void actionStart(Context context){

        Intent intent = new Intent(context,CouponListActivity.class);
        context.startActivity(intent);

    }

}
