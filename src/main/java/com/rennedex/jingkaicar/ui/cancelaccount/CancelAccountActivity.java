/*
 * Lets the signed-in user close their account with one button. The button click goes to the
 * presenter, which calls back onCancelAccountResult with the server reply. Result codes 0 and -1
 * both sign the user out and return to the main screen. Any other non-null reply only shows the
 * server message. The presenter is attached in initView and detached in onDestroy.
 */
package com.rennedex.jingkaicar.ui.cancelaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.utils.ToastUtil;

/**
 *  注销账户
 */
public class CancelAccountActivity extends BaseActivity implements CancelAccountContract.View {
    @BindView(R.id.layout_toolbar)
    Toolbar mToolbar;

    private CancelAccountContract.Presenter mPresenter;

    public static void actionStart(Context context) {
        Intent starter = new Intent(context, CancelAccountActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle bundle) {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        setTitle("注销账户");
        // The presenter is created and attached before the user can tap the button, so onConfirm
        // always finds it set.
        mPresenter = new CancelAccountPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.id_btn_cancel_account)
    void onConfirm() {
        mPresenter.cancelAccount();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onCancelAccountResult(HttpResult<String> response) {
        // A null reply shows a generic failure alert and leaves the account signed in.
        if (response == null) {
            ToastUtil.showAlert(this, "注销失败，请重试或联系客服");
        } else if (response.getResultCode() == -1) {
            ToastUtil.showAlert(this, response.getResultMsg());

            AccountInfo.getInstance().loginOut();

            Intent intent = new Intent(mContext, MainActivity.class);
            // If a MainActivity is already in the task, CLEAR_TOP finishes the activities above
            // it, including this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (response.getResultCode() == 0) {
            ToastUtil.toast("注销成功");
            AccountInfo.getInstance().loginOut();

            Intent intent = new Intent(mContext, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // Any other code keeps the session and stays on this screen.
            ToastUtil.showAlert(this, response.getResultMsg());
        }
    }
}
