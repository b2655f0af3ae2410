/*
 * Lists activity entries in a RecyclerView and opens each one when it is tapped. The presenter is
 * attached in initVariables and asked for the list in loadData. Its result arrives in
 * onActiveScheduleResult, which replaces the contents of mDatas in place so that the adapter,
 * built on the same list, sees the change. A "refreshActiveData" event carrying true sends the
 * same request again, and onDestroy detaches the presenter and calls clear on rxManager.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.ActiveScheduleListResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.presenter.ActiveScheduleContract;
import com.rennedex.jingkaicar.presenter.ActiveSchedulePresenter;
import com.rennedex.jingkaicar.ui.adapter.ActiveScheduleAdapter;
import com.rennedex.jingkaicar.utils.RxManager;
import com.rennedex.jingkaicar.widget.photoview.PicBrowseActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 活动 Activity
 */
public class ActiveScheduleActivity extends BaseActivity implements ActiveScheduleAdapter.OnItemClickListener
        ,ActiveScheduleContract.View {


    Toolbar layoutToolbar;
    RecyclerView idRecycler;
    TextView idNoData;


    /**
     * The adapter holds this same list by reference, so it is only cleared and refilled and never
     * reassigned.
     */
    private List<ActiveScheduleListResponse> mDatas;

    private ActiveScheduleAdapter mAdapter;

    private ActiveSchedulePresenter mPresenter;

    /**
     * Holds the "refreshActiveData" listener. It is created in initView, so onDestroy assumes
     * initView has already run.
     */
    public RxManager rxManager;

    @Override
    protected void initVariables() {
        mPresenter = new ActiveSchedulePresenter();
        mPresenter.attachView(this);
        mDatas = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(layoutToolbar);
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setTitle("活动");
        rxManager=new RxManager();
        mAdapter = new ActiveScheduleAdapter(this, mDatas);
        idRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Adds divider_height pixels below every item, which gives the gap between rows.
        idRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.divider_height);
            }
        });
        idRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        if (rxManager==null){
            return;

        }else{

            // A false value is ignored, and only true requests the full list again with an empty
            // argument.
            rxManager.on("refreshActiveData"
                    , new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean){
                                mPresenter.getActiveScheduleList("");

                            }

                        }
                    });

        }
    }

    @Override
    protected void loadData() {
        mPresenter.getActiveScheduleList("");
    }
    /**
     * Shows either the no-data label or the list, never both at once.
     */
    private void showEmpty(boolean show) {
        idNoData.setVisibility(show ? View.VISIBLE : View.GONE);
        idRecycler.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        rxManager.clear();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_active_schedule;
    }

    @Override
    public void onItemClick(int position) {
        // The stored ad URL is URL-decoded first. A non-empty result opens it in an H5UIHaveBg
        // page titled with the ad name. Otherwise the banner file name is appended to a fixed base
        // address, and that single image opens in PicBrowseActivity at index 0, with
        // active_default_img also passed.
        String adUrl = URLDecoder.decode(mDatas.get(position).getAdUrl());
        if (!TextUtils.isEmpty(adUrl)){
            H5UIHaveBg.actionStart(ActiveScheduleActivity.this,mDatas.get(position).getAdName(),adUrl);
        }else{
            ArrayList<String> list = new ArrayList<>();
            list.add("http://app.example/cs/" + mDatas.get(position).getAdBanner());
            PicBrowseActivity.actionStart(mContext,list,0,R.drawable.active_default_img);

        }

    }

    @Override
    public void onActiveScheduleResult(List<ActiveScheduleListResponse> response) {
        // Only a null response shows the empty label. An empty list still hides the label and
        // leaves the list blank.
        if (response!=null){
            showEmpty(false);
            mDatas.clear();
            mDatas.addAll(response);
            mAdapter.notifyDataSetChanged();

        }else{
            showEmpty(true);

        }

    }
}
