/*
 * Sends a recharge request with the amount, tokens, client type and pay type, then tells the view
 * whether the server accepted it. attachView creates the CompositeSubscription and stores the
 * view, and must run before recharge. detachView cancels any pending request and clears both
 * fields.
 */
package com.rennedex.jingkaicar.ui.recharge;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.response.RechargeResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 功能描述:压据充值
 */

public class RechargePresenter implements RechargeContract.Presenter {
    CompositeSubscription mSubScription;
    private RechargeContract.View mView;

    @Override
    public void recharge(double amount, String token, String authToken, String clientType, String payType) {
        // onErrorReturn keeps failures in the value path, and observeOn moves the callback to the
        // main thread, where the view may update its UI.
        mSubScription.add(UserApi.getInstanse().recharge(amount,token,authToken,clientType,payType)
                .onErrorReturn(new HttpErrorFunc<HttpResult<RechargeResponse>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HttpResult<RechargeResponse>>() {
                    @Override
                    public void call(HttpResult<RechargeResponse> result) {
                        // A null result calls neither view method. Result code 0 means success and
                        // hands over the wrapped RechargeResponse; any other code passes the
                        // server's message.
                        if (result != null) {
                            if (result.getResultCode() != 0) {
                                mView.onRechargeFailed(result.getResultMsg());
                            } else {
                                mView.onRechargeSuccess(result.getResultValue());
                            }
                        }
                    }
                }));
    }

    @Override
    public void attachView(RechargeContract.View view) {
        mSubScription = new CompositeSubscription();
        mView = view;
    }

    @Override
    public void detachView() {
        if (mSubScription != null && !mSubScription.isUnsubscribed()) {
            mSubScription.unsubscribe();
            mSubScription = null;
        }
        mView = null;

    }


}
