/*
 * A screen for changing the account's phone number. The user requests a code for the old number
 * and one for the new number, then confirms. Each button goes through onClick, which checks the
 * input and the timer flags in MyApp before calling ChangePhoneNoPresenter. The presenter answers
 * through the three View callbacks: a non-null code result starts a countdown on that button, and
 * a non-null change result closes the screen. On pause mid-countdown, the remaining count goes to
 * MyApp's timer and the matching flag is cleared, so onClick refuses that request until MyApp sets
 * it again.
 */
package com.rennedex.jingkaicar.ui.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;

import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

/**
 * desc :  修改手机号页面
 */

public class ChangePhoneNoActivity extends BaseActivity  implements ChangePhoneNoContract.View {

    /**
     * These views are assigned by ChangePhoneNoActivity_ViewBinding and are null after its unbind.
     */
    Toolbar layoutToolbar;
    EditText editOldNo;
    EditText editOldCode;
    TextView btnGetCodeOld;
    /**
     * Tells the three buttons apart by view id. The old-number request needs only isTimerOverOne.
     * The new-number request first rejects an empty new number, then checks isTimerOverAt. Confirm
     * requires all four fields to be non-blank after trimming.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_get_code_old:
                if (MyApp.getInstance().isTimerOverOne) {
                    //调用老号码验证
                    mPresener.getOldNum();
                }else {
                    ToastUtil.toast(R.string.get_code_error);
                }
                break;
            case R.id.btn_get_code_new:
                // This check does not trim, unlike the confirm checks, so a new number made only
                // of spaces passes here.
                if (editNewNo.getText().toString().isEmpty()){
                    //新号码不为空
                    ToastUtil.toast("新手机号不能为空");
                    return;
                }
                if (MyApp.getInstance().isTimerOverAt) {
                    //调用新号码验证
                    mPresener.getNewNum(editNewNo.getText().toString());
                }else {
                    ToastUtil.toast(R.string.get_code_error);
                }
                break;
            case R.id.id_btn_confirm:
                // Fields are checked in screen order, and the first blank one stops with its own
                // message. The old number is checked but not sent: changePhoneNum gets the new
                // number and both codes, and the presenter adds the token.
                if (TextUtils.isEmpty(editOldNo.getText().toString().trim())) {
                    ToastUtil.toast(R.string.notice_old_phone);
                    return;
                }
                if (TextUtils.isEmpty(editOldCode.getText().toString().trim())) {
                    ToastUtil.toast(R.string.notice_code_empty);
                    return;
                }
                if (TextUtils.isEmpty(editNewNo.getText().toString().trim())) {
                    ToastUtil.toast(R.string.notice_new_phone);
                    return;
                }
                if (TextUtils.isEmpty(editNewCode.getText().toString().trim())) {
                    ToastUtil.toast(R.string.notice_code_empty);
                    return;
                }
                //确认验证
                mPresener.changePhoneNum(editNewNo.getText().toString(),editOldCode.getText().toString(),editNewCode.getText().toString());
                break;
        }
    }
    EditText editNewNo;
    EditText editNewCode;
    TextView btnGetCodeNew;

    /**
     * Created and attached in initVariables, detached in onDestroy.
     */
    private ChangePhoneNoPresenter mPresener;
    /**
     * Countdown length passed to Utils.countdown for both code buttons.
     */
    int time = 60;
    /**
     * Last value emitted by each countdown. onPause hands a positive value on to MyApp.
     */
    int nowTimeOld;
    int nowTimeNew;
    /**
     * Holds both countdown subscriptions. Unsubscribing it in onDestroy stops any countdown still
     * running.
     */
    private CompositeSubscription subscription = new CompositeSubscription();


    @Override
    protected void initVariables() {
        mPresener = new ChangePhoneNoPresenter();
        mPresener.attachView(this);
    }

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void acitionStart(Context context){
        Intent intent = new Intent(context,ChangePhoneNoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(layoutToolbar);
        setTitle("修改手机号");
        editOldNo.setText(AccountInfo.getInstance().contractPhone);
        // The old number is editable only when the account has no contract phone; otherwise it
        // stays fixed to the stored one.
        editOldNo.setFocusable(TextUtils.isEmpty(AccountInfo.getInstance().contractPhone));
    }

    @Override
    public void onOldCodeResult(String string) {
        // Only a non-null result shows the success toast and starts the countdown; null gives no
        // feedback here.
        if (string != null) {
            ToastUtil.toast(R.string.str_get_code_success);
            //开始计时
            subscription.add(Utils.countdown(time).doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    btnGetCodeOld.setEnabled(false);
                }
            }).subscribe(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    btnGetCodeOld.setEnabled(true);
                    btnGetCodeOld.setText("获取验证码");
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Integer integer) {
                    // Each tick is recorded so onPause knows how much wait is left. For example, a
                    // pause after the tick 42 starts MyApp's timer with 42.
                    nowTimeOld = integer;
                    btnGetCodeOld.setText("重新获取" + integer + "秒");
                }
            }));
        }
    }

    @Override
    public void onNewCodeResult(String string) {
        // Same flow as onOldCodeResult, using the new-number button and nowTimeNew.
        if (string != null) {
            ToastUtil.toast(R.string.str_get_code_success);
            //开始计时
            subscription.add(Utils.countdown(time).doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    btnGetCodeNew.setEnabled(false);
                }
            }).subscribe(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    btnGetCodeNew.setEnabled(true);
                    btnGetCodeNew.setText("获取验证码");
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Integer integer) {
                    nowTimeNew = integer;
                    btnGetCodeNew.setText("重新获取" + integer + "秒");
                }
            }));
        }
    }

    @Override
    public void onChangeResult(String string) {
        // Only a non-null result counts as success, and the screen then closes.
        if (string != null) {
            ToastUtil.toast(R.string.notice_phone_edit_success);
            finish();
        }
    }

    @Override
    protected void onPause() {
        // This runs on every pause with a positive count, not only when leaving the screen. A
        // pause mid-countdown therefore marks that request unavailable in MyApp.
        if (nowTimeOld > 0) {//老号计时
            MyApp.getInstance().startTimer(nowTimeOld);
            MyApp.getInstance().isTimerOverOne = false;
        }
        if (nowTimeNew > 0) {//新号计时
            MyApp.getInstance().startTimerAt(nowTimeNew);
            MyApp.getInstance().isTimerOverAt = false;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending requests and the countdowns in subscription.
        mPresener.detachView();
        subscription.unsubscribe();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_change_phone;
    }
}
