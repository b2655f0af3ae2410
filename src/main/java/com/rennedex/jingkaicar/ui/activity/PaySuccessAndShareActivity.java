/*
 * Shows a message passed in the Intent under "content" and offers sharing or a return to the main
 * screen. The back key also opens MainActivity instead of closing this screen.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.BaseActivity;

/**
 * description: 支付成功界面分享界面Activity
 */

public class PaySuccessAndShareActivity extends BaseActivity{

    private String mContent;

    /**
     * The text travels under "content" and is read back in initVariables.
     */
    public static void actionStart(Context context,String content) {
        Intent intent = new Intent(context, PaySuccessAndShareActivity.class);
        intent.putExtra("content",content);
        context.startActivity(intent);
    }

    TextView mTvContent;

    @Override
    protected int getContentId() {
        return R.layout.activity_pay_share;
    }

    @Override
    protected void initVariables() {
        // Null if the extra is missing.
        mContent = getIntent().getStringExtra("content");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mTvContent.setText(mContent);
    }

    /**
     * 点击分享
     */
    public void onClick(View view) {
        ShareActivity.actionStart(this);
    }

    /**
     * 返回首页
     */
    public void onBackHome() {
        // Opens MainActivity without finishing this activity.
        MainActivity.actionStart(this);
    }

    /**
     * 键盘映射监听  返回
     * 键盘点击事件监听
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed: MainActivity opens and the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.actionStart(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
