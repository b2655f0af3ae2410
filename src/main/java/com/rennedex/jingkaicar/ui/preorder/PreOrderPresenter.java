/*
 * Runs the cancel and order-info requests for the pre-order screen and reports each outcome to the
 * attached view. attachView must come first, since it stores the view and creates the
 * CompositeSubscription that every request is added to. detachView unsubscribes all pending
 * requests and clears both fields. Calling a request after detachView and before another
 * attachView would hit a null subscription.
 */
package com.rennedex.jingkaicar.ui.preorder;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.LongRentOrderInfo;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 功能描述:预约中页面,业务事件处理
 */
public class PreOrderPresenter implements PreOrderContract.Presenter {

    private PreOrderContract.View mView;
    /**
     * Holds every in-flight request so detachView can cancel them in one call; it is null after
     * detach.
     */
    CompositeSubscription subscription;
    @Override
    public void attachView(PreOrderContract.View view) {
        this.mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        // The null check lets detachView run twice, or before attachView, without throwing.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
            subscription = null;
        }
        this.mView = null;
    }

    @Override
    public void cancelCurrentOrder(String orderId) {
        // onErrorReturn turns a stream error into a value, so the Action1 needs no error handler.
        // observeOn delivers the result on the main thread, where the view is updated.
        subscription.add(UserApi.getInstanse().cancelLoneRentOrder(orderId)
                .onErrorReturn(new HttpErrorFunc<HttpResult<String>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HttpResult<String>>() {
                    @Override
                    public void call(HttpResult<String> stringHttpResult) {
                        // A null result shows the fixed failure text, a non-zero result code
                        // passes the server's message, and only code 0 counts as success.
                        if(stringHttpResult  == null ){
                            mView.onCancelFailed("取消失败");
                        } else if(stringHttpResult.getResultCode() != 0){
                            mView.onCancelFailed(stringHttpResult.getResultMsg());
                        } else {
                            mView.onCancelSuccess();
                        }
                    }
                }));
    }


    @Override
    public void getLongRentOrderInfo() {
        // The token is read from AccountInfo when the call is made, not passed in. HttpResultFunc
        // maps the response to the order list.
        subscription.add(UserApi.getInstanse().getLongRentOrderInfo(AccountInfo.getInstance().token)
                .map(new HttpResultFunc<List<LongRentOrderInfo>>())
                .onErrorReturn(new HttpErrorFunc<List<LongRentOrderInfo>>())
                .subscribe(new Action1<List<LongRentOrderInfo>>() {
                    @Override
                    public void call(List<LongRentOrderInfo> longRentOrderInfos) {
                        // Only the first order is reported, and a null or empty list gives the
                        // view null: [] gives null, [a, b] gives a.
                        mView.onGetOrderInfoResult(longRentOrderInfos != null && longRentOrderInfos.size() > 0 ? longRentOrderInfos.get(0) : null);
                    }
                }));
    }


}
