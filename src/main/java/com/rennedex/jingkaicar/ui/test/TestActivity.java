/*
 * A screen that tries out three UserApi calls by hand: each button handler sends one request and
 * shows the raw HttpResult as a toast, and getUserInfo and login also log it. The only state the
 * handlers share is token. login fills it from the first LoginResponse when the result code is 0,
 * and getUserInfo sends it, so it stays the empty string until a login succeeds. login reads
 * mTvVerfyCode, which TestActivity_ViewBinding assigns, so it needs the views bound first.
 */
package com.rennedex.jingkaicar.ui.test;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.LoginResponse;
import com.rennedex.jingkaicar.bean.UserInfoRespone;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.utils.ToastUtil;

import java.util.List;

import rx.functions.Action1;

public class TestActivity extends BaseActivity{

    private static final String TAG = TestActivity.class.getSimpleName() ;

    /**
     * Assigned by TestActivity_ViewBinding. login reads the typed code from it.
     */
    EditText mTvVerfyCode ;

    private String token = "" ;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentId() {
        // This layout must contain every view that TestActivity_ViewBinding looks up with
        // findRequiredView.
        return R.layout.activity_test;
    }

    void getVerifyCode(){
        // This call sets no scheduler, so both callbacks run on whatever thread the UserApi
        // Observable emits on. Failures only print a stack trace.
        UserApi.getInstanse().getVerifyCode("13000000000").subscribe(new Action1<HttpResult<String>>() {
            @Override
            public void call(HttpResult<String> result) {
                ToastUtil.toast(result+"");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    void getUserInfo(){
        UserApi.getInstanse().getUserInfo(token).subscribe(new Action1<HttpResult<List<UserInfoRespone>>>() {
            @Override
            public void call(HttpResult<List<UserInfoRespone>> result) {
                Log.d(TAG,result+"");
                ToastUtil.toast(result+"");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    void login(){
        // The field is read at click time, so the code sent is whatever the input holds when the
        // button is pressed.
        String s = mTvVerfyCode.getText().toString() ;
        UserApi.getInstanse().login("13000000000",s).subscribe(new Action1<HttpResult<List<LoginResponse>>>() {
            @Override
            public void call(HttpResult<List<LoginResponse>> result) {
                ToastUtil.toast(result+"");
                Log.d(TAG,result+"");
                // The token is taken from the first element of resultValue, and only when the
                // result exists and its code is 0.
                if(result!=null&&result.getResultCode()==0){
                    token = result.getResultValue().get(0).getToken() ;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}
