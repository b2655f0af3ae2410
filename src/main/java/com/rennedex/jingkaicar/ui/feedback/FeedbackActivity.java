/*
 * Runs the feedback screen, where the user types advice and an optional phone number and submits
 * them. The commit button starts disabled and is enabled only while the trimmed advice is
 * non-empty. A click, wired by the view binding, reaches commitAdvice, which hands both texts to
 * the presenter and disables the button. The presenter answers through onFailed, which re-enables
 * the button and shows a toast, or onSuccess, which shows the message and closes the screen.
 */
package com.rennedex.jingkaicar.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.utils.ToastUtil;

// 意见反馈页面
public class FeedbackActivity extends BaseActivity implements FeedbackContract.View {

    private static final String TAG = "FeedbackActivity";
    Button mIdBtnCommit;
    EditText mEtAdvice;
    EditText mTvPhone;
    Toolbar mToolbar;
    private FeedbackContract.Presenter mPresenter;

    /**
     * Launches this screen from any context; the intent carries no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        // The presenter is attached before any submission, since FeedbackPresenter calls mView
        // without a null check.
        mPresenter = new FeedbackPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        setTitle("意见反馈");
        // initView relies on the bound view fields being set; the button stays off until the
        // advice watcher sees real text.
        mIdBtnCommit.setEnabled(false);
        mEtAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input such as "   " trims to empty, so the button stays
                // disabled.
                boolean hasAdvice = !TextUtils.isEmpty(s.toString().trim());
                mIdBtnCommit.setEnabled(hasAdvice);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onFailed(String msg) {
        // Re-enables the button that commitAdvice disabled, so the user can retry.
        mIdBtnCommit.setEnabled(true);
        // A null, empty or blank message such as "  " falls back to the default failure string,
        // while "busy" is shown as is.
        ToastUtil.toast(TextUtils.isEmpty(msg) || msg.trim().length() <= 0 ? getString(R.string.toast_feedback_commit_failed) : msg);
    }

    @Override
    public void onSuccess(String msg) {
        ToastUtil.toast(msg);
        // Closing on success leaves the button disabled, since the screen is gone.
        finish();
    }

    void commitAdvice() {
        String content = mEtAdvice.getText().toString().trim();
        mTvPhone.getText().toString().trim();
        // Blank advice stops here with a toast, and nothing is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.toast("请填写意见");
            return;
        }
        // The phone field's text is sent with the advice.
        mPresenter.commitAdvice(mEtAdvice.getText().toString().trim(), mTvPhone.getText().toString().trim());
        // Disabling after the request starts blocks repeat submissions until onFailed turns the
        // button back on.
        mIdBtnCommit.setEnabled(false);
    }
}
