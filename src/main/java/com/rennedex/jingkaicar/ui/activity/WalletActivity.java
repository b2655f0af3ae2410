/*
 * Shows the wallet screen: the usable balance, the frozen deposit, a coupon count and a paged list
 * of trade records. loadData starts loading by asking WalletPresenter for the account details and
 * the first page of records, and CouponListPresenter for coupons. The presenters answer through
 * the View callbacks below. Paging state in mPageNumber and mTotalPages is shared by the refresh
 * and load-more listeners and the record callback. All of them change mDataSet, the list the
 * adapter draws. WalletActivity_ViewBinding fills the view fields.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.AppAccountDetailsResponse;
import com.rennedex.jingkaicar.bean.AppAccountTradeRecordResponse;
import com.rennedex.jingkaicar.bean.ApplyForDepositRecordResponse;
import com.rennedex.jingkaicar.bean.Coupon;
import com.rennedex.jingkaicar.bean.TradeInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.adapter.WalletAdapter;
import com.rennedex.jingkaicar.ui.couponlist.CouponListContract;
import com.rennedex.jingkaicar.ui.couponlist.CouponListPresenter;
import com.rennedex.jingkaicar.ui.wallet.WalletContract;
import com.rennedex.jingkaicar.ui.wallet.WalletPresenter;
import com.rennedex.jingkaicar.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */

public class WalletActivity extends BaseActivity implements WalletContract.View, AbsListView.OnScrollListener, CouponListContract.View {

    /**
     * Package-private so WalletActivity_ViewBinding, in the same package, can assign it; the same
     * holds for the other view fields.
     */
    Toolbar mToolbar;

    ListView mList;

    TextView mTvBalance;

    TextView mTvFrozen;

    private WalletContract.Presenter mPresenter;
    private CouponListContract.Presenter mCouponListPresenter;

    private WalletAdapter mAdapter;
    /**
     * Backs the adapter and is changed in place, so each change must be followed by
     * notifyDataSetChanged on mAdapter.
     */
    private List<TradeInfo> mDataSet;
    /**
     * Holds the last page requested; loadData and refresh reset it to 1 before their first
     * request.
     */
    private int mPageNumber = 0;
    private int mPageSize;
    private int mTotalRows;
    /**
     * Copied from each record response and compared with mPageNumber to decide whether load-more
     * may fetch another page.
     */
    private int mTotalPages;
    private String frozenAmount;

    RefreshLayout refreshLayout;
    private String type = "1";
    TextView mTvEmpty;
    TextView mTvCouponNum;

    @Override
    protected void initVariables() {
        // mDataSet has to exist here because initView hands this same list to the adapter.
        mDataSet = new ArrayList<>();
        mPresenter = new WalletPresenter();
        mPresenter.attachView(this);
        mCouponListPresenter = new CouponListPresenter();
        mCouponListPresenter.attachView(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        setTitle("我的钱包");

        // When mDataSet is empty, the list hides itself and mTvEmpty is shown instead.
        mList.setEmptyView(mTvEmpty);

        mAdapter = new WalletAdapter(this, mDataSet);
        mList.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetworkAvailable(WalletActivity.this)) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // The list is cleared before the request, so a failed refresh leaves it empty;
                // onError redraws and closes the indicators.
                mDataSet.clear();
                mAdapter.notifyDataSetChanged();
                mPageNumber = 1;
                mPresenter.appAccountTradeRecord(mPageNumber, type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetworkAvailable(WalletActivity.this)) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Example: with mTotalPages 3 and mPageNumber 1, the counter becomes 2 and page 2
                // is requested; at page 3 the indicator is just closed.
                if (mPageNumber < mTotalPages) {
                    mPresenter.appAccountTradeRecord(++mPageNumber, type);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Resets paging so the first response replaces the list rather than appending to it.
        mPageNumber = 1;
        mDataSet.clear();
        mPresenter.appAccountDetails();
        mPresenter.appAccountTradeRecord(mPageNumber, type);
        mCouponListPresenter.searchCoupons();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    @Override
    public void onError() {
        // Redraws whatever mDataSet now holds, which is empty after a refresh, and closes both
        // indicators so they stop spinning.
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        // Both presenters attached in initVariables are detached here, pairing each attachView
        // with a detachView.
        super.onDestroy();
        mPresenter.detachView();
        mCouponListPresenter.detachView();
    }

    @Override
    public void onTradeRecordEmpty() {
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onApplyForDepositCheck(int status, String reason) {

    }

    @Override
    public void onApplyForDepositRecord(List<ApplyForDepositRecordResponse> result) {

    }

    @Override
    public void onAppAccountTradeRecordSuccess(AppAccountTradeRecordResponse data) {
        mPageSize = data.getPageSize();
        mTotalPages = data.getTotalPages();
        mTotalRows = data.getTotalRows();

        // A non-empty page is appended, and on page 1 the list is cleared first, so a response to
        // loadData or refresh replaces old rows instead of duplicating them. Example: page 1 with
        // 10 rows, then page 2 with 10 rows, leaves 20.
        if (data.getResults() != null && data.getResults().size() > 0) {
            // 刷新后清空
            if (mPageNumber == 1) mDataSet.clear();
            mDataSet.addAll(data.getResults());
            mAdapter.notifyDataSetChanged();
        } else {
            onTradeRecordEmpty();
        }

        // Both indicators are closed on each success, whichever of refresh or load-more started
        // the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onAppAccountDetailsSuccess(AppAccountDetailsResponse data) {
        // A null response shows a zero balance and the 未缴纳 label instead of failing.
        if (data == null) {
            mTvBalance.setText("0");
            mTvFrozen.setText("未缴纳");
            return;
        }

        mTvBalance.setText(data.getUsableAmount());

        frozenAmount = data.getFrozenAmount();
        // An amount that is null, not a number, zero or negative shows 未缴纳; for example "0.00"
        // does, while "200" shows "200元".
        try {
            if (frozenAmount == null || Double.parseDouble(frozenAmount) <= 0) {
                mTvFrozen.setText("未缴纳");
            } else {
                mTvFrozen.setText(frozenAmount + "元");
            }
        } catch (NumberFormatException e) {
            mTvFrozen.setText("未缴纳");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void recharge() {
        Intent intent = new Intent(this, RechargeNewActivity.class);
        startActivity(intent);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing WalletActivity in the task
        // instead of stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public void onClickView(View v) {
        // Called for the invoice, coupon and cash rows bound in WalletActivity_ViewBinding; any
        // other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.rl_invoice:
                H5UINoBg.actionStart(this, "发票", "http://carshare.example/h5/" + getResources().getString(R.string.str_invoice));
                break;
            case R.id.rl_coupon:
                // 优惠券列表
                CouponListActivity.actionStart(this);
                break;
            case R.id.ll_cash:
                CashPledgeActivity.actionStart(this);
                break;
        }
    }

    @Override
    public void onSearchCouponsResult(List<Coupon> couponList) {
        // A null result leaves the previous count in place; an empty list shows 0张.
        if (couponList == null) return;
        mTvCouponNum.setText(couponList.size() + "张");
    }
}
