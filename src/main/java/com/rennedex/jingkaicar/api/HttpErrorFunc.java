/*
 * Turns any failure from an HTTP Observable into user feedback and returns null in place of a
 * value. ApiException shows the server's message; InvalidTokenException logs the user out, opens
 * MainActivity and removes the push alias; NoNetworkException and all other errors show fixed
 * toast texts. Every error's stack trace is printed first.
 */
package com.rennedex.jingkaicar.api;

import android.util.Log;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.exception.ApiException;
import com.rennedex.jingkaicar.exception.InvalidTokenException;
import com.rennedex.jingkaicar.exception.NoNetworkException;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.umeng.message.UTrack;

import rx.functions.Func1;

/**
 * Generic so it can serve as an error function for a stream of any result type.
 */
public class HttpErrorFunc<T> implements Func1<Throwable, T> {

    @Override
    public T call(Throwable throwable) {
        throwable.printStackTrace();
        // Checks run in a fixed order; an error that matches none of the three types falls to the
        // generic toast.
        if (throwable instanceof ApiException) {
            ApiException e = (ApiException) throwable;
            ToastUtil.toast(e.getMsg());

            Log.e("\u767b\u5f55\u5931\u6548", "call:==== \u9519\u8bef===" + e.getMsg());
        } else if (throwable instanceof InvalidTokenException) {
                ToastUtil.toast("\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u60a8\u91cd\u65b0\u767b\u5f55");
                Log.e("\u767b\u5f55\u5931\u6548", "call:==== \u8bf7\u60a8\u91cd\u65b0\u767b\u5f55" );
            // the alias is the token, which loginOut() clears
            String token = AccountInfo.getInstance().token;
            //登录失效
            AccountInfo.getInstance().loginOut();
                // Starts MainActivity from the application context, with the flag set to true.
                MainActivity.actionStart(MyApp.getInstance().getApplicationContext(), true);

            //登出后取消别名
            MyApp.getInstance().mPushAgent.deleteAlias(token, "1", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.e("------->", "onMessage: delete==============>" + b + "    " + s);
                }
            });

        } else if(throwable instanceof NoNetworkException){
            // A fixed toast is shown, with no logout.
            ToastUtil.toast("\u7f51\u7edc\u4e0d\u53ef\u7528");
        }else {
            // The exception's text is logged, then a fixed toast is shown.
            Log.e("==\u300b", throwable.toString());
            ToastUtil.toast("\u62b1\u6b49\u4eb2\uff0c\u5c0f\u7ecf\u54e5\u8d70\u795e\u513f\u4e86\uff0c\u8bf7\u7b49\u4e0b\u518d\u8bd5\u5662\uff01");
        }
        // Null is returned for every error type, so downstream code receives null instead of data.
        return null;
    }
}
