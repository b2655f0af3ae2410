/*
 * Drives a two-step SMS login shown in popups anchored on a host view: first a phone-number popup,
 * then a verification-code popup. The constructor builds the phone popup and attaches itself as
 * the view of a LoginPresenter. showPhoneKeyBoard must be called to rebuild the code popup and
 * show the phone one. A valid, agreed-to number dismisses the phone popup, opens the code popup
 * and starts a countdown while the presenter requests a code, and a finished code triggers
 * presenter.login. The presenter answers through the LoginContract.View callbacks, which fill the
 * account, set a push alias and open the next screen.
 */
package com.rennedex.jingkaicar.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.LoginResponse;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.ui.activity.H5UINoBg;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.activity.RegisterNoticeActivity;
import com.rennedex.jingkaicar.ui.login.LoginContract;
import com.rennedex.jingkaicar.ui.login.LoginPresenter;
import com.rennedex.jingkaicar.widget.passwordinput.OnPasswordInputFinish;
import com.rennedex.jingkaicar.widget.passwordinput.PopEnterPassword;
import com.rennedex.jingkaicar.widget.passwordinput.PopInputPhoneNum;
import com.umeng.message.UTrack;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class LoginUtil implements LoginContract.View {
    private static final String TAG="LoginUtil";
    private Activity context;
    private LoginPresenter presenter;
    /**
     * Result code that onActivityResult compares against to reopen the phone popup.
     */
    public static final int LOGINRESULTCODE = 555;
    private PopEnterPassword popEnterPassword;
    private PopInputPhoneNum popInputPhoneNum;
    /**
     * Digits typed into the code popup so far; reset to empty whenever that popup is rebuilt or
     * shown.
     */
    private String code;
    private TextView codeView;
    /**
     * Resend countdown; onCodeBtnClick and onDestroy unsubscribe a live one, and onLoginError
     * checks whether it is still running.
     */
    private Subscription subscription;
    /**
     * Anchor view that both popups are shown on, at bottom centre.
     */
    private View viewHich;

    /**
     * Countdown length in seconds handed to Utils.countdown.
     */
    private int time = 60;
    /**
     * Phone number as typed, overwritten on every keystroke by the phone popup listener.
     */
    private String phone;

    /**
     * The code popup is not built here; showPhoneKeyBoard creates it, so popEnterPassword and
     * codeView stay null until that call.
     */
    public LoginUtil(Activity context,View viewHich) {
        this.context = context;
        this.viewHich = viewHich;
        createPhonePop();
        initVariables();
    }

    private void initVariables() {
        presenter = new LoginPresenter();
        presenter.attachView(this);
    }

    private void createPhonePop() {
        phone = "";
        popInputPhoneNum = new PopInputPhoneNum(context);
        final Button btnNext = popInputPhoneNum.getBtnNext();

        // Next is enabled only while the agreement box is checked, and the click handler checks
        // the box again.
        popInputPhoneNum.getCbAgree().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (btnNext != null) {
                    btnNext.setEnabled(isChecked);
                }
            }
        });
        // Both callbacks copy the input into phone, so it holds the current text whether or not
        // entry is complete.
        popInputPhoneNum.setOnPasswordInputFinish(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                phone = password;
            }

            @Override
            public void inputing(String password) {
                phone = password;
            }
        });
        popInputPhoneNum.getBtnNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, format, agreement, then a repeat request for the
                // last stored number; each failure toasts and stops.
                boolean isPhone = RegularUtil.isMobile(phone);
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.toast("手机号不能为空");
                    return;
                }
                if (!isPhone) {
                    ToastUtil.toast(R.string.str_phone_error);
                    return;
                }

                if (!popInputPhoneNum.getCbAgree().isChecked()) {
                    ToastUtil.toast(R.string.str_login_protocol);
                    return;
                }

                // The last requested number is kept in preferences under "phoneNumber"; the same
                // number is refused while MyApp.isTimerOverOne is false, that is, during the
                // app-wide timer started below.
                if (phone.equals(SPreferenceUtils.readString("phoneNumber", "")) && !MyApp.getInstance().isTimerOverOne) {
                    //short time repetition
                    ToastUtil.toast(R.string.get_code_error);
                    return;
                }

                // Stored before the network check, so the number is remembered even when no
                // request follows.
                SPreferenceUtils.write("phoneNumber", phone);

                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtil.toast("请检查网络连接");
                    return;
                }

                // Starts the app-wide 60-second timer and clears the flag that the repeat check
                // tests, blocking the same number until the timer resets it.
                MyApp.getInstance().startTimer(60);
                MyApp.getInstance().isTimerOverOne = false;

                // showCodeKeyBoard needs popEnterPassword, which showPhoneKeyBoard has already
                // built.
                popInputPhoneNum.dismiss();
                showCodeKeyBoard();
            }
        });

        //用车协议
        popInputPhoneNum.getProtocol().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in an in-app web view; the page name comes from a
                // string resource.
                if (context == null) {
                    return;
                }
                H5UINoBg.actionStart(context, "用车协议", "http://carshare.example/h5/" + context.getString(R.string.str_license));
            }
        });

        //隐私协议
        popInputPhoneNum.getPrivacy().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context == null) {
                    return;
                }
                // Same as the agreement link, with both the title and the page name taken from
                // resources.
                H5UINoBg.actionStart(context, context.getString(R.string.privacy_str), "http://carshare.example/h5/" + context.getString(R.string.str_privacy));
            }
        });
    }

    /**
     * Replaces any earlier code popup and its listeners with a fresh one; called on every
     * showPhoneKeyBoard.
     */
    private void createCodePop() {
        code = "";
        popEnterPassword = new PopEnterPassword(context);
        // A completed code goes straight to onLogin, so there is no separate submit button.
        popEnterPassword.setOnPasswordInputFinish(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                code = password;
                onLogin();
            }

            @Override
            public void inputing(String password) {
                code = password;
            }
        });

        codeView = popEnterPassword.getCodeView();
        // Tapping the code view restarts the countdown and requests a new code.
        codeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCodeBtnClick(codeView);
            }
        });

    }

    /**
     * Rebuilding the code popup first makes codeView and popEnterPassword non-null before the
     * phone popup can reach showCodeKeyBoard.
     */
    public void showPhoneKeyBoard() {
        createCodePop();
        if (popInputPhoneNum != null && !popInputPhoneNum.isShowing()) {
            popInputPhoneNum.showAtLocation(viewHich, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void showCodeKeyBoard() {
        code = "";
        // Nothing happens if the popup is already showing, so this path cannot send a second
        // request.
        if (popEnterPassword != null && !popEnterPassword.isShowing()) {
            popEnterPassword.showAtLocation(viewHich, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Showing the popup at once sends the first code request and starts the countdown.
            onCodeBtnClick(codeView);
        }
    }

    private void onLogin() {
        // codeView is locked during the request; a fast-click rejection unlocks it here, and
        // otherwise onLoginError or the countdown end restores it.
        if (!isValided()) {
            return;
        }
        codeView.setClickable(false);

        // When ClickUtils.isFastClick reports a too-quick repeat, the login is dropped rather than
        // queued.
        if (ClickUtils.isFastClick()) {
            codeView.setClickable(true);
            ToastUtil.toast("请不要过快点击");
            return;
        }
        presenter.login(phone, code);
    }

    /**
     * Toasts and returns false at the first failed check: empty phone, bad phone format, then
     * empty code.
     */
    private boolean isValided() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast("手机号不能为空");
            return false;
        }
        if (!RegularUtil.isMobile(phone)) {
            ToastUtil.toast(R.string.str_phone_error);
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.toast("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * Cancels a running countdown before starting a new one, so only one subscription writes to
     * the view; the code request is sent on every call.
     */
    private void onCodeBtnClick(final TextView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        view.setClickable(false);
        // Each value Utils.countdown(time) emits is shown as seconds left with the view locked; on
        // completion the view becomes clickable and shows the resend text.
        subscription = Utils.countdown(time).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                view.setClickable(false);
                // doOnSubscribe runs when the subscription starts, so the tip shows the number
                // before the first tick.
                popEnterPassword.getTipsView().setText("验证码已发送至" + phone);
            }
        }).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                view.setClickable(true);
                view.setText("重新获取验证码");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer aLong) {
                view.setClickable(false);
                view.setText(aLong + "秒后重发");
            }
        });
        // Sent after subscribing, so the countdown is already running when the request goes out.
        presenter.getCode(phone);
    }

    //login success view
    @Override
    public void onLoginResult(LoginResponse response) {
        // The phone popup closes even on a null response, but a null response leaves the code
        // popup open and the account untouched.
        Log.e(TAG, "onLoginResult: "+response );
        if (popInputPhoneNum != null) {
            popInputPhoneNum.dismiss();
        }
        if(response==null)return;
        if (popEnterPassword != null) {
            popEnterPassword.dismiss();
        }
        ToastUtil.toast(R.string.str_login_success);

        // The shared AccountInfo is filled before any screen opens, so the next activity sees the
        // token and login state.
        AccountInfo.getInstance().isLogined = true;
        AccountInfo.getInstance().phoneNO = response.getPhoneNO();
        AccountInfo.getInstance().token = response.getToken();
        AccountInfo.getInstance().newSub = response.isNewSub();
        AccountInfo.getInstance().state = response.getState();
        // addAccount receives the phone number; next, the token is set as the push alias with type
        // "1", and the outcome is only logged.
        AccountInfo.getInstance().addAccount(response.getPhoneNO());

        //友盟消息推送
        MyApp.getInstance().mPushAgent.setAlias(AccountInfo.getInstance().token, "1", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e(TAG, "onMessage: set================>"+isSuccess+"    "+message );
            }
        });

        // States 1 and 4 open the register notice; the others open MainActivity, state 2 after a
        // review-in-progress toast.
        int state = response.getState();
        switch (state) {
            case 1:
            case 4:
                RegisterNoticeActivity.actionStart(context);
                break;
            case 2:
                ToastUtil.toast("资料审核中...");
                MainActivity.actionStart(context);
                break;
            default:
                MainActivity.actionStart(context);
                break;
        }
    }

    //login failed view
    @Override
    public void onLoginError() {
        // Unlocks the code view only when no countdown is running, leaving a live countdown in
        // charge of clickability.
        Log.e(TAG, "onLoginError: ");
        if (popInputPhoneNum != null) {
            popInputPhoneNum.dismiss();
        }
        if (codeView != null && (subscription == null || subscription.isUnsubscribed())) {
            codeView.setClickable(true);
        }
    }


    //get code success
    @Override
    public void onGetCodeResult() {
        ToastUtil.toast(R.string.str_get_code_success);
    }

    @Override
    public void onGetCodeError() {
        // Unlocks even during a countdown; the next tick locks it again.
        codeView.setClickable(true);
    }


    /**
     * Acts on the passed loginUtil, not on this instance; the request code and intent are ignored,
     * and only a resultCode of 555 reopens the phone popup.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, LoginUtil loginUtil) {
        if (resultCode == LoginUtil.LOGINRESULTCODE) {
            //登录回调
            if (loginUtil != null) {
                loginUtil.showPhoneKeyBoard();
            }
        }
    }

    public void onPause() {


    }

    /**
     * Cancels the countdown and detaches from the presenter.
     */
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        presenter.detachView();
    }

    /**
     * Closes both popups without stopping the countdown.
     */
    public void dismissLoginDialog() {
        if (popInputPhoneNum != null) {
            popInputPhoneNum.dismiss();
        }
        if (popEnterPassword != null) {
            popEnterPassword.dismiss();
        }
    }
}
