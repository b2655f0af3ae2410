/*
 * Sends verification-code and login requests through UserApi and reports to LoginContract.View.
 * getCode keeps the raw HttpResult and checks its result code itself. login unwraps the list
 * payload with HttpResultFunc and uses its first entry. attachView must come first, because it
 * creates the subscription set and stores the view that both flows call.
 */
package com.rennedex.jingkaicar.ui.login;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.LoginResponse;
import com.rennedex.jingkaicar.utils.ToastUtil;

import java.util.List;

import rx.Observer;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Login presenter; the requests are added to the subscription set, so detachView cancels them.
 */
public class LoginPresenter implements LoginContract.Presenter {
    private LoginContract.View mView;
    private CompositeSubscription subscription;
    @Override
    public void getCode(String phoneNO) {
        subscription.add(UserApi.getInstanse()
                .getVerifyCode(phoneNO)
                .onErrorReturn(new HttpErrorFunc<HttpResult<String>>())
                .subscribe(new Observer<HttpResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetCodeError();
                    }

                    @Override
                    public void onNext(HttpResult<String> result) {
                        // Result code 0 means success; any other code only shows the server's
                        // message as a toast.
                        if(result.getResultCode() == 0){
                            mView.onGetCodeResult();
                        }else{
                            ToastUtil.toast(result.getResultMsg());
                        }
                    }
                }));
    }

    @Override
    public void login(String phoneNO, String code) {
        subscription.add(UserApi.getInstanse()
                .login(phoneNO,code)
                .map(new HttpResultFunc<List<LoginResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<LoginResponse>>() {
                    // Tells the view about the failure first, then returns the fallback value,
                    // which still reaches the success callback below.
                    @Override
                    public List<LoginResponse> call(Throwable throwable) {
                        mView.onLoginError();
                        return super.call(throwable);
                    }
                })
                .subscribe(new Action1<List<LoginResponse>>() {
                    @Override
                    public void call(List<LoginResponse> result) {
                        // A null list reaches the view as a null response, which leaves the user
                        // on the login screen; otherwise only the first LoginResponse is used.
                        if(result!=null){
                            mView.onLoginResult(result.get(0));
                        }else{
                            mView.onLoginResult(null);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Receives errors that get past onErrorReturn, such as one thrown in the
                    // success callback, and re-enables the login button through onLoginError.
                    @Override
                    public void call(Throwable throwable) {
                        mView.onLoginError();
                    }
                }));
    }

    @Override
    public void attachView(LoginContract.View view) {
        // A fresh set on each attach lets the presenter run requests again after detachView has
        // unsubscribed the previous set.
        subscription = new CompositeSubscription();
        mView = view;
    }

    @Override
    public void detachView() {
        if(!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
