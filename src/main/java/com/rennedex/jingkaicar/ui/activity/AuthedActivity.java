/*
 * Displays a verified user's details from the UserInfoRespone that actionStart passes under the
 * "info" extra: the name, the ID number, up to five document images and the account status. All of
 * this is filled in initVariables, so the bound views must already exist at that point. initView
 * only styles the toolbar and sets a title drawable.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.UserInfoRespone;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.utils.Utils;

/**
 * 认证成功界面
 */
public class AuthedActivity extends BaseActivity {

    Toolbar layoutToolbar;
    TextView tvName;
    TextView tvIdNo;
    ImageView ivSfz;
    ImageView ivSfzFanmian;
    ImageView ivScsfz;
    ImageView ivJsz;
    ImageView ivJszFuye;
    TextView tvStatus;


    @Override
    protected int getContentId() {
        return R.layout.activity_authed;
    }

    @Override
    protected void initVariables() {
        // The extra is cast directly. The screen expects to be started through actionStart, which
        // stores the response as a Serializable or Parcelable extra.
        UserInfoRespone respone = (UserInfoRespone) getIntent().getExtras().get("info");
        tvName.setText("您的姓名：  " + respone.getName());
        tvIdNo.setText("身份证号：  " + respone.getDrivingLicenseNo());
        // Each image is loaded only when its path is non-empty, so a missing document leaves its
        // ImageView as the layout defines it.
        if (!TextUtils.isEmpty(respone.getIdCardImg())) {
            Utils.disPlayImage(respone.getIdCardImg(), ivSfz);
        }
        if (!TextUtils.isEmpty(respone.getIdBackImg())) {
            Utils.disPlayImage(respone.getIdBackImg(), ivSfzFanmian);
        }
        if (!TextUtils.isEmpty(respone.getHandIdCardImg())) {
            Utils.disPlayImage(respone.getHandIdCardImg(), ivScsfz);
        }
        if (!TextUtils.isEmpty(respone.getDrivingLicenseImg())) {
            Utils.disPlayImage(respone.getDrivingLicenseImg(), ivJsz);
        }
        if (!TextUtils.isEmpty(respone.getDriverCopyImg())) {
            Utils.disPlayImage(respone.getDriverCopyImg(), ivJszFuye);
        }
        // The status comes from the shared AccountInfo instance, not from the response passed in.
        tvStatus.setText(AccountInfo.getInstance().getUserStatus());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(layoutToolbar);
        setTitleDrawable("",R.drawable.title_img);
    }

    @Override
    protected void loadData() {
    }

    public static void actionStart(Context context, UserInfoRespone info) {
        Intent intent = new Intent(context, AuthedActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

}
