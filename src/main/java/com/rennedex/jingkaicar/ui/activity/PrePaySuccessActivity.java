/*
 * Confirms a successful pre-payment. After three seconds it opens the current orders screen and
 * closes itself, while the back key goes to the main screen instead.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.order.CurrentOrdersActivity;

public class PrePaySuccessActivity extends BaseActivity {

    TextView mTime;
    TextView mTvShare;
    TextView mTvBackHome;

    /**
     * Delay in milliseconds before mRunnable runs.
     */
    private long mRemainTime = 3000;
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            CurrentOrdersActivity.actionStart(PrePaySuccessActivity.this.mContext);
            finish();
        }
    };

    @Override
    protected void initVariables() {
        // The pay-share layout is reused here, so only the time view is shown and the share and
        // back-home views are hidden.
        mTime.setVisibility(View.VISIBLE);
        mTvShare.setVisibility(View.GONE);
        mTvBackHome.setVisibility(View.GONE);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PrePaySuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Posted once; the handler was created with the activity, so mRunnable runs on that same
        // thread.
        mHandler.postDelayed(mRunnable, mRemainTime);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens the main screen without finishing this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mHandler.removeCallbacks(mRunnable);
            MainActivity.actionStart(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_pay_share;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }
}
