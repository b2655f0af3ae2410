/*
 * Shows the user's deposit: the frozen amount, a button that either starts a deposit payment or
 * begins a refund, and the list of deposit refund records. initView attaches the WalletPresenter
 * and requests both the records and the account details. Pull-to-refresh repeats those two
 * requests, and the results come back through the WalletContract.View callbacks. A frozen amount
 * of "0.00" makes the button start a payment. Any other amount makes it start a refund, which
 * needs a check and then a confirmation popup.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.AppAccountDetailsResponse;
import com.rennedex.jingkaicar.bean.AppAccountTradeRecordResponse;
import com.rennedex.jingkaicar.bean.ApplyForDepositRecordResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.pop.TwoButtonNormalPopCommonUtils;
import com.rennedex.jingkaicar.ui.adapter.ApplyForDepositeAdapter;
import com.rennedex.jingkaicar.ui.wallet.WalletContract;
import com.rennedex.jingkaicar.ui.wallet.WalletPresenter;
import com.rennedex.jingkaicar.utils.NetworkUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 押金界面
 */

public class CashPledgeActivity extends BaseActivity implements WalletContract.View, AbsListView.OnScrollListener {

    Toolbar mToolbar;
    TextView mTvBalance;
    TextView mTvRecharge;
    ListView mList;
    RefreshLayout refreshLayout;
    TextView mTvEmpty;
    TextView mTvReturn;
    TextView mIdTip;
    LinearLayout mLlTip;
    /**
     * The adapter holds this list by reference, and onApplyForDepositRecord appends to it, so it
     * must be cleared before each reload or the records repeat.
     */
    private List<ApplyForDepositRecordResponse.RecordListBean> mDataSet;
    private ApplyForDepositeAdapter mAdapter;
    private WalletContract.Presenter mPresenter;
    /**
     * Taken from the first record response and passed on to ReturnCashPledgeAcivity. It stays null
     * until records arrive.
     */
    private Integer isOverDay;
    /**
     * Null until the account details load, and while it is null, recharge does nothing.
     */
    private String mFrozenAmount;

    @Override
    protected int getContentId() {
        return R.layout.activity_cash_pledge;
    }

    @Override
    protected void initVariables() {
        mDataSet = new ArrayList<>();
        mPresenter = new WalletPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        setTitle("押金");
        mAdapter = new ApplyForDepositeAdapter(this, mDataSet);
        mList.setAdapter(mAdapter);
        mDataSet.clear();
        mPresenter.applyForDepositRecord();
        mPresenter.appAccountDetails();
        refreshListener();
    }

    private void refreshListener() {
        // Only pull-down refresh is used, so load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a network the spinner is closed at once and the data already shown stays
                // on screen.
                if (!NetworkUtils.isNetworkAvailable(CashPledgeActivity.this)) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Clearing before the new request matters because the record callback appends to
                // the list instead of replacing it.
                mDataSet.clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.applyForDepositRecord();
                mPresenter.appAccountDetails();
            }
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onError() {
        // Redraws the adapter and re-enables the button that a failed deposit check leaves
        // disabled. The refresh spinner is closed only in onApplyForDepositRecord.
        mAdapter.notifyDataSetChanged();
        mTvRecharge.setEnabled(true);
    }

    @Override
    public void onTradeRecordEmpty() {
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    @Override
    public void onAppAccountDetailsSuccess(AppAccountDetailsResponse response) {
        // A null response leaves the balance and the button text as they were.
        if (null == response) {
            return;
        }
        mFrozenAmount = response.getFrozenAmount();
        mTvBalance.setText(mFrozenAmount);
        if (mFrozenAmount != null) {
            // The amount is compared as text, so only exactly "0.00" counts as no deposit. For
            // example, "0" or "0.0" would show the refund label.
            if (mFrozenAmount.equals("0.00")) {
                mTvRecharge.setText("充押金");
            } else {
                mTvRecharge.setText("退押金");
            }
        }

    }


    @Override
    public void onAppAccountTradeRecordSuccess(AppAccountTradeRecordResponse response) {

    }

    @Override
    public void onApplyForDepositRecord(List<ApplyForDepositRecordResponse> response) {
        // A null or empty response shows the empty label and hides the return label, and the
        // refresh spinner must still be closed here.
        if (response == null || response.size() == 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvReturn.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            return;
        }
        mTvEmpty.setVisibility(View.GONE);
        mTvReturn.setVisibility(View.VISIBLE);
        // Only the first response element is read. Its desc fills the tip bar, its isOverDay is
        // kept for the refund screen, and its record list is appended.
        ApplyForDepositRecordResponse test = response.get(0);
        if (TextUtils.isEmpty(test.getDesc())) {
            mLlTip.setVisibility(View.GONE);
        } else {
            mLlTip.setVisibility(View.VISIBLE);
            mIdTip.setText(test.getDesc());
        }
        isOverDay = test.getIsOverDay();
        mDataSet.addAll(test.getRecordList());
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onApplyForDepositCheck(int code, String message) {
        // Code 0 means the refund may go ahead, and it opens the confirmation popup. Any other
        // code shows the returned message. In both cases the button is enabled again.
        if (code == 0) {
            showTip();
        } else {
            ToastUtil.toast(message);
        }
        mTvRecharge.setEnabled(true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * For example, when mFrozenAmount is "0.00" this opens the payment screen for a "frozenAmount"
     * recharge. When it is "99.00" it asks the presenter to check the refund and disables the
     * button until onApplyForDepositCheck or onError enables it again.
     */
    public void recharge() {
        if (mFrozenAmount != null) {
            if (mFrozenAmount.equals("0.00")) {
                WXPayEntryActivity.actionStartForRecharge(this, "frozenAmount", "", "", "");
            } else {
                mPresenter.applyForDepositCheck();
                mTvRecharge.setEnabled(false);
            }
        }

    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CashPledgeActivity.class);
        // With CLEAR_TOP, if this activity is already in the task, the activities above it are
        // finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public void showTip() {
        final TwoButtonNormalPopCommonUtils pop = new TwoButtonNormalPopCommonUtils(mToolbar, this, R.layout.pop_two_button_common);
        pop.setTitle("退款提醒");
        pop.setContent("押金退还后将不能继续用车，押金退款期间，用车功能也将被锁定，是否继续？");
        pop.setButtonName("取消操作", "继续退款");
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // The first button opens the refund screen with the stored isOverDay, and the
                    // second button only closes the popup.
                    case R.id.tv_button_1:
                        Intent intent = new Intent(CashPledgeActivity.this, ReturnCashPledgeAcivity.class);
                        intent.putExtra("isOverDay", isOverDay);
                        startActivity(intent);
                        pop.dismiss();
                        break;
                    case R.id.tv_button_2:
                        pop.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        pop.showAtLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that was attached to the presenter in initVariables.
        mPresenter.detachView();
    }
}
