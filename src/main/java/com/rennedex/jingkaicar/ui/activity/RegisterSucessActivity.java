/*
 * Shows the registration success screen with a green toolbar and status bar and a start button
 * that opens MainActivity.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class RegisterSucessActivity extends BaseActivity {
    @BindView(R.id.layout_toolbar)
    Toolbar layoutToolbar;
    @BindView(R.id.btn_start)
    TextView btnStart;

    @Override
    protected int getContentId() {
        return R.layout.activity_reg_sucess;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar is styled before it becomes the action bar, and the title is set afterwards.
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.color_green));
        layoutToolbar.setNavigationIcon(R.drawable.icon_back_white);
        setStatusColor(getResources().getColor(R.color.color_green));
        setSupportActionBar(layoutToolbar);
        setTitle("注册成功");
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.btn_start)
    void goToMain() {
        MainActivity.actionStart(mContext);
    }
}
