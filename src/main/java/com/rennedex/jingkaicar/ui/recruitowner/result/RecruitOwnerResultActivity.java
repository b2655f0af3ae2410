/*
 * Shows the result screen after an owner application is submitted, with a call button and a button
 * that closes the flow. initView sets up the toolbar, registers the screen on the default EventBus
 * and sizes the bottom image from the screen width. Tapping start-using-car posts a type 1
 * MessageEvent, and each registered subscriber that handles type 1, this screen included, finishes
 * when it receives it. onDestroy removes the registration.
 */
package com.rennedex.jingkaicar.ui.recruitowner.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.utils.MessageEvent;
import com.rennedex.jingkaicar.utils.PermissionsUtil;
import com.rennedex.jingkaicar.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecruitOwnerResultActivity extends BaseActivity
{
    private static final String TAG = RecruitOwnerResultActivity.class.getSimpleName();

    /**
     * View fields are package-private so the binding class in this package can assign them
     * directly.
     */
    Toolbar              mLayoutToolbar;
    LinearLayout         layout_drawer;
    ImageView            img_result; // 申请结果图片
    TextView             tv_result;
    TextView             tv_result_hit;
    TextView             tv_result_content; // 申请结果说明
    ImageView            order_bottom_img;
    private int          width;

    public static void actionStart(Context mContext) {
        Intent intent = new Intent(mContext, RecruitOwnerResultActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.recruit_owner_result_activity;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        mLayoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mLayoutToolbar);
        setTitle("");
        // 注册订阅者
        EventBus.getDefault().register(this);
        width = MyApp.getScreenWidth(this);
        // The height keeps a 897:1125 ratio to the full screen width, using integer division: a
        // 1080-pixel-wide screen gives 1080*897/1125 = 861.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width * 897 / 1125);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        order_bottom_img.setLayoutParams(layoutParams);
    }

    @Override
    protected void loadData() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // 监听点击事件
    public void onClick(View view) {
        // Both buttons share this handler, which tells them apart by view id.
        switch (view.getId()) {
            case R.id.btn_call: // 呼叫
                PermissionsUtil.getInstance().checkCallPhonePermissions(this);
                UserUtil.call(this, "4000000000", layout_drawer);
                break;
            case R.id.btn_start_using_car: // 开始用车
                // Type 1 is the signal that closes screens in this flow; both the submit screen
                // and this one finish when they receive it.
                MessageEvent messageEvent = new MessageEvent("", 1);
                EventBus.getDefault().post(messageEvent);
                finish();
                break;
        }
    }

    /**
     * 监听消息
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent messageEvent) {
        // Only type 1 closes the screen and other types are ignored. This also runs for the event
        // this screen posts itself.
        if (messageEvent.type == 1) {
            finish();
        }
    }
}
