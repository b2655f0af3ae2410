/*
 * Shows the registration notice with a user-agreement checkbox. The next button opens
 * CertificationActivity only when the box is checked, the back button opens MainActivity, and
 * tapping the rule text opens the agreement page in H5UINoBg. When the account state equals 4, the
 * notice text is replaced with the unverify_notice string.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.certification.CertificationActivity;
import com.rennedex.jingkaicar.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class RegisterNoticeActivity extends BaseActivity {

    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.layout_toolbar)
    Toolbar layoutToolbar;
    @BindView(R.id.cb_agree)
    CheckBox checkBox;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RegisterNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_register_notice;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The toolbar is styled and its back icon set before it becomes the action bar, and the
        // title is set afterwards.
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.color_green));
        setStatusColor(getResources().getColor(R.color.color_green));
        layoutToolbar.setNavigationIcon(R.drawable.icon_back_white);
        setSupportActionBar(layoutToolbar);
        setTitle("注册提示");
        // Only state 4 changes the text; any other state keeps the notice from the layout.
        if (AccountInfo.getInstance().state==4){
            tvNotice.setText(R.string.unverify_notice);
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.btn_next)
    void onNext() {
        // When the box is unchecked, only a toast is shown, so certification cannot be reached
        // without agreeing.
        if (checkBox.isChecked()) {
            startActivity(new Intent(mContext, CertificationActivity.class));
        } else {
            ToastUtil.toast("未同意用户协议");
        }
    }

    @OnClick(R.id.btn_back)
    void cancelRegister() {
        MainActivity.actionStart(mContext);
    }

    @OnClick(R.id.tv_rule)
    void gotoRule() {
        // The page address is built by appending the license string resource to a fixed base path.
        H5UINoBg.actionStart(mContext, "用车协议", "http://h5host.example/h5/" + getString(R.string.str_license));
    }

}
