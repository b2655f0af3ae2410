/*
 * Shows the about screen. getContentId supplies the layout, initView styles the toolbar and sets
 * the title, and loadData fills the version label with a fixed string.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.BaseActivity;

/**
 * 关于界面
 */
public class AboutUsActivity extends BaseActivity {


    /**
     * Both views must be set before initView and loadData run, because those methods use them
     * without null checks.
     */
    TextView mTvVersion;
    Toolbar mToolbar;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        setTitle(getString(R.string.str_settings_about_us));
    }

    @Override
    protected void loadData() {
        mTvVersion.setText("V 3.4.3");
    }

    /**
     * Starts the screen with no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_about_us;
    }
}
