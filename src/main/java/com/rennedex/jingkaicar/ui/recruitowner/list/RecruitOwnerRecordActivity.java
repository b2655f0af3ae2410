/*
 * Shows a paged, pull-to-refresh list of the user's owner-intention records. initView builds the
 * toolbar, the adapter and the refresh listeners, and loadData requests page 1 through the
 * presenter. The presenter then calls back onRecruitOwnerRecordResult or onRecruitOwnerRecordError
 * on the main thread. mPageNumber is shared by the refresh, load-more and result paths: refresh
 * resets it to 1, load-more raises it before requesting, and an empty later page rolls it back.
 * mDataSet collects the pages and is handed to the adapter as its backing list.
 */
package com.rennedex.jingkaicar.ui.recruitowner.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.utils.NetworkUtils;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecruitOwnerRecordActivity extends BaseActivity implements RecruitOwnerRecordContract.View {
    private static final String TAG = RecruitOwnerRecordActivity.class.getSimpleName();

    @BindView(R.id.layout_toolbar)
    Toolbar mLayoutToolbar;
    @BindView(R.id.nodata_lv)
    LinearLayout nodata_lv;
    @BindView(R.id.data_lv)
    LinearLayout data_lv;
    @BindView(R.id.id_smart_refresh)
    RefreshLayout refreshLayout;
    @BindView(R.id.recruit_owner_recycler)
    RecyclerView recruit_owner_recycler;

    private CustomDialog dialog;
    private RecruitOwnerRecordContract.Presenter mPresenter;
    /**
     * Records of every page loaded so far. The adapter is given this same list through setData, so
     * clearing it here also empties what the adapter reads once it is notified.
     */
    private List<RecruitOwnerRecordBean> mDataSet = new ArrayList<>();
    RecruitOwnerRecordAdapter recruitOwnerRecordAdapter;
    /**
     * Page most recently requested. Pages start at 1, which loadData and refresh set before
     * requesting.
     */
    private int mPageNumber = 0;

    /**
     * When the account is not logged in, the screen is started for a result with request code 555,
     * so the context must then be an Activity or the cast fails. Otherwise a plain start works
     * from any Context.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RecruitOwnerRecordActivity.class);
        if (!AccountInfo.getInstance().isLogined) {
            ((Activity) context).startActivityForResult(intent, 555);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The dialog stays up until hideLoading, which the presenter calls after the first
        // response, whether it holds data or an error.
        dialog = new CustomDialog(this);
        dialog.show();
        mLayoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mLayoutToolbar);
        setTitle(mContext.getResources().getString(R.string.recruit_owner_intention_record));
        // getRecruitOwnerRecord needs the attached view and the subscription that attachView
        // creates, so attaching has to happen before any request is made.
        mPresenter = new RecruitOwnerRecordPresenter();
        mPresenter.attachView(this);

        recruitOwnerRecordAdapter = new RecruitOwnerRecordAdapter(mContext);
        recruit_owner_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recruit_owner_recycler.setHasFixedSize(true);
        recruit_owner_recycler.setNestedScrollingEnabled(false);
        recruit_owner_recycler.setAdapter(recruitOwnerRecordAdapter);
        initListener();
    }

    @Override
    protected void initVariables() { }

    public void initListener() {
        //允许下拉刷新
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without a network the spinner stops at once and the rows already shown are kept.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    refreshlayout.finishRefresh();
                    return;
                }
                // Refresh restarts from page 1. The list is cleared and the adapter notified
                // before the request, so old rows vanish while waiting.
                mPageNumber = 1;
                mDataSet.clear();
                recruitOwnerRecordAdapter.notifyDataSetChanged();
                mPresenter.getRecruitOwnerRecord(mPageNumber);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                if (!NetworkUtils.isNetworkAvailable(RecruitOwnerRecordActivity.this)) {
                    refreshlayout.finishLoadMore();
                } else {
                    // The page number is raised before the request. If that page comes back empty,
                    // the result handler lowers it again. Example: page 2 is loaded, load-more
                    // asks for 3, and 3 is empty, so the number drops back to 2 and the next
                    // load-more asks for 3 again.
                    mPresenter.getRecruitOwnerRecord(++mPageNumber);
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Initial load: the same reset as refresh, but without the network check or an adapter
        // notify.
        mPageNumber = 1;
        mDataSet.clear();
        mPresenter.getRecruitOwnerRecord(mPageNumber);
    }

    @Override
    protected int getContentId() {
        return R.layout.recruit_owner_list_activity;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void showLoading() {}

    @Override
    public void onError() {

    }

    /**
     * A non-empty result replaces the rows on page 1 and is appended on later pages, then the data
     * layout is shown. A null or empty result shows the empty layout on page 1, and on later pages
     * undoes the load-more increment.
     */
    @Override
    public void onRecruitOwnerRecordResult(List<RecruitOwnerRecordBean> recordBeans) {
        if (recordBeans != null && recordBeans.size() > 0) {
            // Replacing on page 1 keeps the initial load and a refresh from duplicating rows.
            if (mPageNumber == 1) {
                mDataSet.clear();
            }
            mDataSet.addAll(recordBeans);
            recruitOwnerRecordAdapter.setData(mDataSet);
            recruitOwnerRecordAdapter.notifyDataSetChanged();
            nodata_lv.setVisibility(View.GONE);
            data_lv.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            if (mPageNumber == 1) {
                onRecruitOwnerRecordError();
            } else {
                // The next load-more then asks for the same page again instead of skipping past
                // it.
                mPageNumber--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRecruitOwnerRecordError() {
        nodata_lv.setVisibility(View.VISIBLE);
        data_lv.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
