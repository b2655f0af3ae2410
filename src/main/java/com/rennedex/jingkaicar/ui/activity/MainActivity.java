/*
 * Builds the home screen in initView: the toolbar, the drawer list with MenuHeaderView as its
 * header, the click routing for menu, user, message and settings, MainFragment in main_content,
 * the RxManager subscriptions and a connectivity receiver. loadData then refreshes the header and
 * the unread dot and, when logged in, the profile, whose answer fills AccountInfo. An intent
 * carrying loginInvalid reopens the login both at creation and in onNewIntent. onDestroy releases
 * the receiver, subscriptions, presenters and LoginUtil.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.MessageUnreadResponse;
import com.rennedex.jingkaicar.bean.UserInfoRespone;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.presenter.MessageUnreadContract;
import com.rennedex.jingkaicar.presenter.MessageUnreadPresenter;
import com.rennedex.jingkaicar.receiver.NetworkReceiver;
import com.rennedex.jingkaicar.ui.adapter.DrawerListAdapter;
import com.rennedex.jingkaicar.ui.fragment.MainFragment;
import com.rennedex.jingkaicar.ui.recruitowner.home.RecruitOwnerHomeActivity;
import com.rennedex.jingkaicar.ui.userinfo.UserInfoActivity;
import com.rennedex.jingkaicar.ui.userinfo.UserInfoContract;
import com.rennedex.jingkaicar.ui.userinfo.UserInfoPresenter;
import com.rennedex.jingkaicar.utils.LoginUtil;
import com.rennedex.jingkaicar.utils.PermissionsUtil;
import com.rennedex.jingkaicar.utils.RxManager;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.UserUtil;
import com.rennedex.jingkaicar.widget.MenuHeaderView;

import java.util.List;

/**
 * Home screen: hosts MainFragment, the side drawer (account header and menu rows), the message
 * icon with its unread dot and the way to the settings; owns the login popups.
 */
public class MainActivity extends BaseActivity implements MessageUnreadContract.View, UserInfoContract.View {
    /**
     * Passed to SettingsActivity; onActivityResult does not check it and hands every result to
     * LoginUtil.
     */
    private static final int REQUEST_SETTINGS = 100;
    /**
     * Created in initView with the drawer layout. showPhoneKeyBoard, onActivityResult and
     * onDestroy all use it, so it must exist before any of them runs.
     */
    public LoginUtil loginUtil;
    private DrawerLayout mDrawerLayout;
    private MenuHeaderView mHeaderView;
    private DrawerListAdapter mAdapter;
    private View mMessageDot;
    private MessageUnreadPresenter mUnreadPresenter;
    private UserInfoPresenter mUserInfoPresenter;
    private NetworkReceiver mNetworkReceiver;
    /**
     * Holds every event subscription made in initView; onDestroy clears it so no handler runs on a
     * destroyed activity.
     */
    private final RxManager mRxManager = new RxManager();

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Called with the application context after an expired login: a new task, and the login is
     * asked for again.
     */
    public static void actionStart(Context context, boolean loginInvalid) {
        Intent intent = new Intent(context, MainActivity.class);
        // Android rejects startActivity from a non-activity context unless FLAG_ACTIVITY_NEW_TASK
        // is set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read by onLoginState from both initView and onNewIntent, so the flag takes effect
        // whether or not the activity already exists.
        intent.putExtra("loginInvalid", loginInvalid);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initVariables() {
        // Both presenters are attached here and detached in onDestroy; loadData and the "redDot"
        // handler call them in between.
        mUnreadPresenter = new MessageUnreadPresenter();
        mUnreadPresenter.attachView(this);
        mUserInfoPresenter = new UserInfoPresenter();
        mUserInfoPresenter.attachView(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_toolbar);
        setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mMessageDot = findViewById(R.id.img_message_dot);
        final ListView menuList = (ListView) findViewById(R.id.lv_menu);
        mHeaderView = new MenuHeaderView(this);
        menuList.addHeaderView(mHeaderView);
        mAdapter = new DrawerListAdapter(this);
        menuList.setAdapter(mAdapter);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header sits at position 0, so subtracting the header count maps the first
                // menu row to 0. For example, tapping position 3 with one header runs case 2,
                // ActiveScheduleActivity. Tapping the header itself gives -1, which matches no
                // case.
                onMenuItemClick(position - menuList.getHeaderViewsCount());
            }
        });
        // Created after mDrawerLayout is found, since LoginUtil is given it.
        loginUtil = new LoginUtil(this, mDrawerLayout);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_menu:
                        mDrawerLayout.openDrawer(GravityCompat.START);
                        break;
                    case R.id.layout_user:
                        // Profile and messages need a login; without one the phone login is shown
                        // instead.
                        if (AccountInfo.getInstance().isLogined) {
                            UserInfoActivity.acitonStart(mContext);
                        } else {
                            showPhoneKeyBoard();
                        }
                        break;
                    case R.id.iv_message:
                        if (AccountInfo.getInstance().isLogined) {
                            startActivity(new Intent(mContext, MessageListActivity.class));
                        } else {
                            showPhoneKeyBoard();
                        }
                        break;
                    case R.id.tv_settings:
                        SettingsActivity.actionStart(MainActivity.this, REQUEST_SETTINGS);
                        break;
                }
            }
        };
        findViewById(R.id.iv_menu).setOnClickListener(listener);
        findViewById(R.id.iv_message).setOnClickListener(listener);
        findViewById(R.id.tv_settings).setOnClickListener(listener);
        mHeaderView.findViewById(R.id.layout_user).setOnClickListener(listener);

        // replace keeps a single MainFragment in main_content each time initView runs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, MainFragment.newInstance(this)).commit();

        // Event names subscribed through RxManager. "login" shows the login. "unReadMessage" shows
        // the dot without asking the server. "redDot" asks the server again through loadUnread.
        mRxManager.on("login", o -> showPhoneKeyBoard());
        mRxManager.on("unReadMessage", o -> mMessageDot.setVisibility(View.VISIBLE));
        mRxManager.on("redDot", o -> loadUnread());
        // The "isNetwork" event carries an Integer: 0 shows the disconnected toast, and any other
        // value is ignored.
        mRxManager.on("isNetwork", (Integer state) -> {
            if (state == 0) {
                ToastUtil.toast("网络连接已断开");
            }
        });
        mNetworkReceiver = new NetworkReceiver();
        // Registered here and unregistered in onDestroy; the pairing must hold or Android reports
        // a leaked receiver.
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        onLoginState(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onLoginState(intent);
    }

    /** Refreshes the header and, after an expired login, asks for the login again. */
    private void onLoginState(Intent intent) {
        // Redrawn on every intent so the header matches AccountInfo after a login change.
        mHeaderView.updataLoginStatus();
        if (intent.getBooleanExtra("loginInvalid", false)) {
            showPhoneKeyBoard();
        }
    }

    /** The saved login restores only the token: state, name and avatar come from the profile. */
    @Override
    protected void loadData() {
        mHeaderView.updataLoginStatus();
        // Asks the server only when logged in; otherwise loadUnread just hides the dot.
        loadUnread();
        if (AccountInfo.getInstance().isLogined) {
            // The answer arrives in onUserInfoResult, which is the only place userName, state and
            // avatar are filled.
            mUserInfoPresenter.getSimpleAllInfo();
        }
    }

    @Override
    public void onUserInfoResult(List<UserInfoRespone> list) {
        // The login is checked again because it may have ended while the request was pending. Only
        // the first entry of the list is used; a null or empty list changes nothing.
        if (list != null && !list.isEmpty() && AccountInfo.getInstance().isLogined) {
            AccountInfo.getInstance().userName = list.get(0).getName();
            AccountInfo.getInstance().state = list.get(0).getState();
            AccountInfo.getInstance().avatar = list.get(0).getAvatar();
            mHeaderView.updataLoginStatus();
        }
    }

    private void loadUnread() {
        if (AccountInfo.getInstance().isLogined) {
            // The answer arrives in onMessageUnreadResult, which sets the dot.
            mUnreadPresenter.getMessageUnread();
        } else {
            mMessageDot.setVisibility(View.GONE);
        }
    }

    private void onMenuItemClick(int position) {
        switch (position) {
            case 0:
                WalletActivity.actionStart(this);
                break;
            case 1:
                MyTripActivity.actionStart(this);
                break;
            case 2:
                startActivity(new Intent(this, ActiveScheduleActivity.class));
                break;
            case 3:
                PermissionsUtil.getInstance().checkCallPhonePermissions(this);
                UserUtil.call(this, "4000000000", mDrawerLayout);
                break;
            case 4:
                ShareActivity.actionStart(this);
                break;
            case 5:
                RecruitOwnerHomeActivity.actionStart(this);
                // The flag is written before the adapter is refreshed; notifyDataSetChanged then
                // redraws the rows.
                SPreferenceUtils.write("recruitOwnerShow", true);
                mAdapter.setDotdata();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void showPhoneKeyBoard() {
        // Any open drawer is closed first, then LoginUtil shows the phone login.
        mDrawerLayout.closeDrawers();
        loginUtil.showPhoneKeyBoard();
    }

    @Override
    public void onMessageUnreadResult(List<MessageUnreadResponse> messages) {
        // A null answer leaves the dot as it was.
        if (messages == null) {
            return;
        }
        // The dot is shown if any entry has a positive count. For example, counts [0, 2] show it,
        // while [0, 0] or an empty list hide it.
        boolean unread = false;
        for (MessageUnreadResponse message : messages) {
            unread |= message.getUnReadMessageNum() > 0;
        }
        mMessageDot.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including one from SettingsActivity, goes to LoginUtil, which is also
        // passed itself as the last argument.
        loginUtil.onActivityResult(requestCode, resultCode, data, loginUtil);
    }

    @Override
    protected void onDestroy() {
        // Undoes initView's setup: receiver, Rx subscriptions, both presenters and LoginUtil,
        // before super.onDestroy.
        unregisterReceiver(mNetworkReceiver);
        mRxManager.clear();
        mUnreadPresenter.detachView();
        mUserInfoPresenter.detachView();
        loginUtil.onDestroy();
        super.onDestroy();
    }
}
