/*
 * Shows the owner-recruitment landing screen: a header image sized to the screen width, a list of
 * feature rows built from string arrays and icons, a toolbar link to the intention records, and a
 * button that opens the submission form. loadData builds the rows from the arrays that initView
 * reads, and the EventBus registration made in initView is dropped in onDestroy. A logged-out user
 * is started for a result and sent back with the same code on pressing the button. A MessageEvent
 * of type 1 closes the screen.
 */
package com.rennedex.jingkaicar.ui.recruitowner.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.ui.recruitowner.list.RecruitOwnerRecordActivity;
import com.rennedex.jingkaicar.ui.recruitowner.submit.RecruitOwnerSubmitActivity;
import com.rennedex.jingkaicar.utils.MessageEvent;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：招募车主
 *
 */

public class RecruitOwnerHomeActivity extends BaseActivity {

    private static final String TAG = RecruitOwnerHomeActivity.class.getSimpleName();
    @BindView(R.id.layout_toolbar)
    Toolbar mLayoutToolbar;
    @BindView(R.id.recruit_owner_home_btn)
    Button recruit_owner_home_btn;
    @BindView(R.id.owner_home_recycler)
    RecyclerView owner_home_recycler;
    @BindView(R.id.home_title_img)
    ImageView home_title_img;

    RecruitOwnerHomeAdapter recruitOwnerHomeAdapter;

    private List<RecruitOwnerHomeBean> mDataSet = new ArrayList<>();
    private String[] homeTitles;
    private String[] homeContents;
    //图标
    private int[] homeImgs = {R.drawable.icon_security, R.drawable.icon_save, R.drawable.icon_major, R.drawable.icon_brand, R.drawable.icon_join};
    //蓝
    private int colorBlue = 0x00000000;
    //屏幕宽
    private int width = 0;

    /**
     * With no user logged in, the screen is started for a result with request code 555, which
     * needs context to be an Activity; otherwise it starts normally. The button handler returns
     * the same 555 as its result code.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RecruitOwnerHomeActivity.class);
        if (! AccountInfo.getInstance().isLogined) {
            ((Activity) context).startActivityForResult(intent, 555);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.recruit_owner_home_activity;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Resources res = getResources();
        homeTitles = res.getStringArray(R.array.recruit_home_title);
        homeContents = res.getStringArray(R.array.recruit_home_content);
        // The colour read here replaces the initial field value and is passed to setRightTitle for
        // the record link.
        colorBlue = res.getColor(R.color.color_blue);
        width = MyApp.getScreenWidth(this);

        // Registered here and unregistered in onDestroy, so handleData receives events only while
        // the activity exists.
        EventBus.getDefault().register(this);

        //动态设置ImageView的宽高
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(width, width * 660 / 1125);
        home_title_img.setLayoutParams(linearParams);

        dialog = new CustomDialog(this);

        mLayoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mLayoutToolbar);
        setTitle(mContext.getResources().getString(R.string.recruit_owner_home_title));
        // Tapping the right-hand title opens the intention record list.
        setRightTitle(mContext.getResources().getString(R.string.recruit_owner_intention_record), 0, colorBlue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecruitOwnerRecordActivity.actionStart(mContext);
            }
        });
    }

    @Override
    protected void loadData() {

        recruitOwnerHomeAdapter = new RecruitOwnerHomeAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        owner_home_recycler.setLayoutManager(layoutManager);
        owner_home_recycler.setHasFixedSize(true);
        owner_home_recycler.setNestedScrollingEnabled(false);
        owner_home_recycler.setAdapter(recruitOwnerHomeAdapter);

        // Clearing first keeps the rows from doubling if loadData runs again. Each row takes the
        // title, content and icon at the same index, so the fourth title pairs with
        // homeContents[3] and homeImgs[3].
        mDataSet.clear();
        for (int i = 0; i < homeTitles.length; i++) {
            RecruitOwnerHomeBean tabInfo = new RecruitOwnerHomeBean();
            tabInfo.setContent(homeContents[i]);
            tabInfo.setTitle(homeTitles[i]);
            tabInfo.setImgId(homeImgs[i]);
            mDataSet.add(tabInfo);
        }

        // The adapter keeps this same mDataSet list by reference, not a copy.
        recruitOwnerHomeAdapter.setData(mDataSet);
        recruitOwnerHomeAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.recruit_owner_home_btn,

    })
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.recruit_owner_home_btn:

                // A logged-out user is sent back to the caller with result 555 and the screen
                // closes instead of opening the form.
                if ( !AccountInfo.getInstance().isLogined) {
                    setResult(555);
                    finish();
                    return;
                }

                RecruitOwnerSubmitActivity.actionStart(mContext);
                break;
            default:
        }
    }

    /**
     * Runs on the main thread for each posted MessageEvent; only type 1 finishes the activity, and
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void handleData(MessageEvent messageEvent) {

        if (messageEvent.type == 1){
            this.finish();
        }
    }

}
