/*
 * Phone-number login with an SMS verification code. The two buttons call onCodeBtnClick and
 * onLoginCick, which validate input and then call LoginPresenter. The presenter answers through
 * the LoginContract.View callbacks, which re-enable the buttons. A successful login fills
 * AccountInfo and routes by account state. A countdown on the code button blocks repeat requests,
 * and pausing mid-countdown hands the remaining seconds to a timer in MyApp, whose isTimerOverOne
 * flag gates the next request.
 */
package com.rennedex.jingkaicar.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.LoginResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.activity.RegisterNoticeActivity;
import com.rennedex.jingkaicar.utils.ClickUtils;
import com.rennedex.jingkaicar.utils.RegularUtil;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class LoginActivity extends BaseActivity implements LoginContract.View, View.OnFocusChangeListener {
    Toolbar layoutToolbar;
    EditText editPhone;
    EditText editCode;
    TextView btn_login;
    TextView tv_version;
    TextView fenge_phone;
    TextView fenge_code;
    ImageView clearPhone;
    /**
     * Count passed to Utils.countdown for each code request; the button shows the emitted values
     * as seconds.
     */
    int time = 60;//验证码倒计时时间
    TextView btnCode;//获取验证码按钮
    /**
     * Last value the countdown emitted; it is 0 until a countdown runs, and onPause reads it to
     * decide whether to hand off the remaining time.
     */
    int nowTime;//当前时间
    private LoginPresenter presenter;
    /**
     * Current countdown, kept so that a new request or onDestroy can cancel it.
     */
    private Subscription subscription;
    @Override
    protected int getContentId() {
        return R.layout.activity_login;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initVariables() {
        presenter = new LoginPresenter();
        // attachView creates the presenter's subscription set, so it must come before any getCode
        // or login call.
        presenter.attachView(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        layoutToolbar.setNavigationIcon(R.drawable.icon_back_white);
        setSupportActionBar(layoutToolbar);
        setTitle("");

        tv_version.setText("星途网络 v3.4.3 出行版");
        editPhone.setOnFocusChangeListener(this);
        editCode.setOnFocusChangeListener(this);
        clearMethod(clearPhone,editPhone);//清除按钮
    }

    @Override
    public void onLoginResult(LoginResponse response) {
        // Re-enabled on every result, null included, because onLoginCick disabled it before
        // sending the request.
        btn_login.setClickable(true);
        // A null response stores nothing and leaves the user on this screen to retry.
        if(response == null){
            return;
        }
        AccountInfo.getInstance().isLogined = true;
        AccountInfo.getInstance().phoneNO = response.getPhoneNO();
        AccountInfo.getInstance().token = response.getToken();
        AccountInfo.getInstance().newSub = response.isNewSub();
        AccountInfo.getInstance().state = response.getState();

        AccountInfo.getInstance().addAccount(response.getPhoneNO());


        // State 1 or 4 opens the registration notice screen. State 2 shows an "under review" toast
        // and still opens the main screen. Any other state opens the main screen directly.
        switch (response.getState()){
            //跳转到注册须知界面
            case 1:
            case 4:
                startActivity(new Intent(mContext,RegisterNoticeActivity.class));
                break;
            case 2:
                ToastUtil.toast("资料审核中...");
                MainActivity.actionStart(mContext);
                break;
            default:
                MainActivity.actionStart(mContext);
                break;
        }
        // Runs in every branch, so going back doesn't return to the login form.
        finish();
    }

    @Override
    public void onLoginError() {
        btn_login.setClickable(true);
    }

    @Override
    public void onGetCodeResult() {
        ToastUtil.toast(R.string.str_get_code_success);
    }

    @Override
    public void onGetCodeError() {
        btnCode.setClickable(true);
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The button is disabled before the fast-click check. A rejected fast click re-enables it at
     * once; otherwise onLoginResult or onLoginError re-enables it.
     */
    void onLoginCick() {
        if (isValided()) {
            btn_login.setClickable(false);
            if (ClickUtils.isFastClick()) {
                btn_login.setClickable(true);
                ToastUtil.toast("请不要过快点击");
            } else {
                presenter.login(editPhone.getText().toString(), editCode.getText().toString());
            }

        }
    }
    //获取验证码
    void onCodeBtnClick(){
        // onPause clears this flag when it hands a countdown to MyApp. While the flag is false,
        // tapping only shows the error toast.
        if(MyApp.getInstance().isTimerOverOne) {
            if (TextUtils.isEmpty(editPhone.getText().toString()) || !RegularUtil.isMobile(editPhone.getText().toString())) {
                ToastUtil.toast(R.string.str_phone_error);
                return;
            }
            btnCode.setClickable(false);
            editCode.requestFocus();
            // Cancels a countdown left from an earlier request, so two timers never write the
            // button label at once.
            if(subscription!=null&&!subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
            // The button is locked both before subscribing and in doOnSubscribe. onCompleted
            // restores its label, background and clickability when the countdown ends.
            subscription = Utils.countdown(time)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            btnCode.setClickable(false);
                            btnCode.setBackgroundResource(R.drawable.bg_textview_unable);
                        }
                    })
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            btnCode.setClickable(true);
                            btnCode.setText("验证码");
                            btnCode.setBackgroundResource(R.drawable.bg_textview);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Integer integer) {
                            btnCode.setText(integer + "秒");
                            nowTime = integer;
                        }
                    });
            // The code is requested only after the countdown is running, so the button is already
            // locked when the request goes out.
            presenter.getCode(editPhone.getText().toString());
        }else{
            ToastUtil.toast(R.string.get_code_error);
        }
    }

    /**
     * Checks, in order, that the phone is non-empty, that it is a valid mobile number, and that
     * the code is non-empty. It toasts only the first failure; for example, a valid phone with an
     * empty code returns false with the empty-code message.
     */
    private boolean isValided() {
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtil.toast("手机号不能为空");
            return false;
        } else if (!RegularUtil.isMobile(editPhone.getText().toString())) {
            ToastUtil.toast(R.string.str_phone_error);
            return false;
        } else if (TextUtils.isEmpty(editCode.getText().toString())) {
            ToastUtil.toast("验证码不能为空");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before detaching, so its callbacks don't touch this activity's views
        // after destroy; detachView then cancels pending requests.
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Hands over only a positive remaining time. For example, leaving at 42 starts MyApp's
        // timer with 42 and blocks new code requests here.
        if(nowTime > 0) {
            MyApp.getInstance().startTimer(nowTime);
            MyApp.getInstance().isTimerOverOne = false;
        }
        super.onPause();

    }

    /**
     * Each branch sets both dividers, so when one field gains or loses focus, the other field's
     * divider takes the opposite color.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.edit_code:
                if (hasFocus) {
                    fenge_phone.setBackgroundColor(getResources().getColor(R.color.default_gray));
                    fenge_code.setBackgroundColor(getResources().getColor(R.color.focus_green));
                } else {
                    fenge_phone.setBackgroundColor(getResources().getColor(R.color.focus_green));
                    fenge_code.setBackgroundColor(getResources().getColor(R.color.default_gray));
                }
                break;
            case R.id.edit_phone:
                if (hasFocus) {
                    fenge_phone.setBackgroundColor(getResources().getColor(R.color.focus_green));
                    fenge_code.setBackgroundColor(getResources().getColor(R.color.default_gray));
                } else {
                    fenge_phone.setBackgroundColor(getResources().getColor(R.color.default_gray));
                    fenge_code.setBackgroundColor(getResources().getColor(R.color.focus_green));
                }
                break;
        }
    }

    /**清除按钮的点击事件**/
    protected void clearMethod(final ImageView view,final TextView tv) {
        view.setVisibility(View.INVISIBLE);
        tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0){
                    view.setVisibility(View.VISIBLE);
                }
                else{
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText(null);
            }
        });
    }
}
