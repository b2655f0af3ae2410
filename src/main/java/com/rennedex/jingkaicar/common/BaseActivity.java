/*
 * Base for the app's activities. onCreate sets portrait orientation and status-bar window flags,
 * inflates the subclass layout from getContentId and binds views with ButterKnife. It then calls
 * initVariables and then initView, so views are bound before either hook runs. Every onResume
 * calls loadData, so subclass data is fetched again each time the screen returns to the front, and
 * Umeng analytics calls bracket resume and pause. The title helpers fill a shared toolbar layout
 * by fixed view ids and turn on the up arrow, which onOptionsItemSelected handles by finishing the
 * activity.
 */
package com.rennedex.jingkaicar.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.rennedex.jingkaicar.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the flags and orientation are in place
        // when the window is first laid out.
        initWindows();
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must come before setContentView; requesting a window feature after the content has been
        // set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentId());
        // Binds annotated fields to views in the layout just set, so initVariables and initView
        // can use them.
        ButterKnife.bind(this);
        initVariables();
        initView(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();

    }

    private void initWindows() {
        // Translucent status is set only on API 19 and 20. On API 22 and up the second branch
        // clears it and lets the window draw the bar background, so setStatusColor can tint it.
        // API 21 takes neither branch.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        if (Build.VERSION.SDK_INT > 21) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadData runs on every resume, not only the first, so subclasses must tolerate repeated
        // calls.
        loadData();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Passes this activity to the Baidu navigation SDK's finish call before the activity is
        // torn down.
        BaiduMapNavigation.finish(mContext);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // A subclass may never create dialog, hence the null check; dismissing on pause keeps a
        // shown progress dialog from staying attached to a window that is leaving the screen.
        if (null != dialog) {
            dialog.dismiss();
        }
        MobclickAgent.onPause(this);
        super.onPause();
    }

    /**
     * Assumes the layout has tv_title and a support action bar; if either is missing, the null
     * view or action bar makes this throw. An iColor of 0 keeps the layout's own text color.
     */
    protected void setTitle(String sTitle, int iColor) {
        TextView view = (TextView) findViewById(R.id.tv_title);
        if (0 != iColor) {
            view.setTextColor(iColor);
        }
        view.setText(sTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }


    /**
     * Works like setTitle, but iColor is used as a drawable resource id and the drawable is shown
     * left of the title text.
     */
    protected void setTitleDrawable(String sTitle, int iColor) {
        TextView view = (TextView) findViewById(R.id.tv_title);
        Drawable left = getResources().getDrawable(iColor);
        // setCompoundDrawables draws using the bounds already on the drawable, so they are set to
        // its minimum size here.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight()); //需要这句，不然不显示图片
        view.setCompoundDrawables(left, null, null, null);
        view.setText(sTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }


    protected void setTitle(String sTitle) {
        setTitle(sTitle, 0);
    }


    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void loadData();

    protected abstract int getContentId();

    protected abstract void initVariables();


    /**
     * @param title     右侧标题文字
     * @param iconID    右侧icon的id
     * @param textColor 右侧字体颜色
     * @param listener  右侧监听
     */
    protected void setRightTitle(String title, int iconID, int textColor, View.OnClickListener listener) {
        // Each of the three views is optional; if the layout lacks one, that part is simply
        // skipped.
        LinearLayout rightTitle = (LinearLayout) findViewById(R.id.ll_right_title);
        TextView textView = (TextView) findViewById(R.id.tv_right_title);
        ImageView rightIcon = (ImageView) findViewById(R.id.iv_right_icon);
        if (rightTitle != null) {
            rightTitle.setVisibility(View.VISIBLE);
            if (listener != null) {
                // The whole right area is the click target, so a tap on either the text or the
                // icon reaches the listener.
                rightTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(view);
                    }
                });
            }

        }
        if (textView != null) {
            // A null or empty title hides the text, which is how the icon-only overload that
            // passes "" shows just the icon.
            if (TextUtils.isEmpty(title)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(title);
                textView.setVisibility(View.VISIBLE);
            }
            if (textColor != 0) {
                textView.setTextColor(textColor);
            }
        }
        if (rightIcon != null) {
            // An icon id of 0 means no icon and hides the view; the text-only overload relies on
            // this.
            if (iconID != 0) {
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(iconID);
            } else {
                rightIcon.setVisibility(View.GONE);
            }
        }
    }

    protected void setRightTitle(String title, int iconID, View.OnClickListener listener) {
        setRightTitle(title, iconID, 0, listener);
    }


    protected void setRightTitle(int iconID, View.OnClickListener listener) {
        setRightTitle("", iconID, 0, listener);
    }


    protected void setRightTitle(String title, View.OnClickListener listener) {
        setRightTitle(title, 0, 0, listener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled by the title helpers; the call still falls through
        // to super, so other items are handled as usual.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setStatusColor(int iColor) {
        // setStatusBarColor exists only from API 21; on older devices the call is skipped and the
        // color has no effect.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(iColor);
        }
    }
}
