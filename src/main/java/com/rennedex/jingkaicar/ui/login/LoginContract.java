/*
 * Declares the login screen's two requests, sending a verification code and logging in with phone
 * and code, and the view callbacks that report each one's success or failure.
 */
package com.rennedex.jingkaicar.ui.login;

import com.rennedex.jingkaicar.bean.LoginResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class LoginContract {
    public interface View extends BaseView{
        void onLoginResult(LoginResponse response);
        void onLoginError();
        void onGetCodeResult();
        void onGetCodeError();
    }
    public interface Presenter extends BasePresenter<View>{
        void getCode(String phoneNO);
        void login(String phoneNO,String code);
    }
}
