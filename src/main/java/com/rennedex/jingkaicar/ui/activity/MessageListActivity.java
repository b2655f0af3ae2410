/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. initView builds
 * the adapter over mData, requests page 0 and wires the refresh listeners. Every request goes
 * through the presenter, and onMessageResult appends the returned page and stops both refresh
 * indicators. A full reload clears mData and resets mPageNumber to 0, while load-more raises the
 * page number. The list is reloaded on restart or when a "refreshData" event carrying true
 * arrives, and leaving by back or the toolbar posts a "redDot" event.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.MessageResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.adapter.MessageListAdapter;
import com.rennedex.jingkaicar.ui.message.MessageContract;
import com.rennedex.jingkaicar.ui.message.MessagePresenter;
import com.rennedex.jingkaicar.utils.NetworkUtils;
import com.rennedex.jingkaicar.utils.RxManager;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity implements MessageContract.View, AdapterView.OnItemClickListener {

    private static final int RESULT_CODE = 1;
    Toolbar mLayoutToolbar;
    ListView mIdList;
    /**
     * Backing list shared with the adapter, so the adapter is notified after every clear or
     * append.
     */
    private List<MessageResponse.MessageListBean> mData;
    private MessageListAdapter adapter;
    /**
     * Zero-based index of the last page requested, so pages are asked for as 0, 1, 2 in turn.
     */
    private int mPageNumber = 0;
    private MessageContract.Presenter mPresenter;
    TextView mIdTvEmpty;
    private CustomDialog dialog;

    RefreshLayout refreshLayout;
    public RxManager rxManager ;

    @Override
    protected int getContentId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initVariables() {
        mData = new ArrayList<>();
        mPresenter = new MessagePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLayoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mLayoutToolbar);
        setTitle("消息");
        // The dialog and adapter must exist before getFirstPageData runs, because it shows the
        // dialog and notifies the adapter.
        dialog = new CustomDialog(this);
        rxManager = new RxManager();
        adapter = new MessageListAdapter(this, mData);
        mIdList.setAdapter(adapter);
        mIdList.setOnItemClickListener(this);
        getFirstPageData() ;
        refreshListener();

        if (rxManager == null) return;
        // A "refreshData" event carrying true reloads from page 0, and false is ignored.
        rxManager.on("refreshData", new Action1<Boolean>() {
            @Override
            public void call(Boolean isRefresh) {
                if (isRefresh){
                    getFirstPageData();
                }
            }
        });
    }

    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // When offline, the spinner stops at once and the current rows stay as they are.
                if (!NetworkUtils.isNetworkAvailable(MessageListActivity.this)) {
                    refreshLayout.finishRefresh();
                    return;
                }

                // Pull-to-refresh clears the rows before asking for page 0, without the dialog
                // that getFirstPageData shows.
                mData.clear();
                adapter.notifyDataSetChanged();
                mPageNumber = 0;
                mPresenter.getMessage(mPageNumber);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetworkAvailable(MessageListActivity.this)) {
                    refreshLayout.finishLoadMore();
                    return;
                }

                // The page number is raised before the request, so after pages 0 and 1 a load-more
                // asks for page 2.
                mPresenter.getMessage(++mPageNumber);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen discards the loaded rows and reloads from the first page.
        getFirstPageData();
    }

    private void getFirstPageData() {
        if (mData != null) {
            mData.clear();
            adapter.notifyDataSetChanged();
        }
        mPageNumber = 0;
        dialog.show();
        mPresenter.getMessage(mPageNumber);
    }

    @Override
    public void onMessageResult(MessageResponse messageResponse) {
        // Dismissed on every result, including refresh and load-more results that never showed it.
        dialog.dismiss();
        // A null response or an empty page stops both indicators and sets mIdTvEmpty as the empty
        // view. The rows already shown stay, and a load-more's raised mPageNumber is left as it
        // is.
        if (messageResponse ==null){
            mIdList.setEmptyView(mIdTvEmpty);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        if (messageResponse.getMessageList()==null||messageResponse.getMessageList().size()==0){
            mIdList.setEmptyView(mIdTvEmpty);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }

        if (messageResponse.getMessageList()!=null&&messageResponse.getMessageList().size()>0){
            mData.addAll(messageResponse.getMessageList());
            adapter.notifyDataSetChanged();
        }

        // Both indicators are stopped because this one callback serves reloads, refreshes and
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        rxManager.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Posts "redDot" with true before closing, as the toolbar home button also does, so
            // both exits send it.
            rxManager.post("redDot",true);

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            rxManager.post("redDot",true);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only codes "5" and "9" lead to another screen, and any other code ignores the tap.
        String code = mData.get(position).getCode();

        if ("5".equals(code)){
            // 优惠券
            CouponListActivity.actionStart(MessageListActivity.this);
        }else if ("9".equals(code)){
            // 广告
            String adUrl = mData.get(position).getAdUrl();
            // An item with an ad URL opens the decoded URL in H5UIHaveBg, titled with the ad name.
            // Without a URL, ActiveScheduleActivity is opened instead.
            if(adUrl != null && !TextUtils.isEmpty(adUrl)){
                String url = URLDecoder.decode(adUrl);
                H5UIHaveBg.actionStart(this, mData.get(position).getAdName(), url);
            }else {
                // 跳转到活动详情
                startActivity(new Intent(this,ActiveScheduleActivity.class));
            }

        }



    }
}
