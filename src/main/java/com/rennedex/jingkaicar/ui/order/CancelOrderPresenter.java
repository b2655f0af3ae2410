package com.rennedex.jingkaicar.ui.order;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.CancelResponse;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs three UserApi requests for cancelling the current order and passes each mapped result to
 * the view. Both cancel calls report through onCancelResult, and cancelToast delivers its list
 * through cancelToastResult. Every request goes into the CompositeSubscription created by
 * attachView, so attachView must run before any request. detachView unsubscribes them all.
 */
public class CancelOrderPresenter implements CancelOrderContract.Presenter {
    private CancelOrderContract.View mView;
    private CompositeSubscription subscription;

    @Override
    public void cancelOrder(String userCall, String msgCall) {
        // onErrorReturn turns a failed request into an ordinary value from HttpErrorFunc, so the
        // view hears through onCancelResult whether or not the call succeeded.
        subscription.add(UserApi.getInstanse().cancelCurrentOrder(userCall, msgCall)
                .map(new HttpResultFunc<String>())
                .onErrorReturn(new HttpErrorFunc<String>())
                .subscribe(result -> mView.onCancelResult(result)));
    }

    @Override
    public void cancelOrderSubmit(String userCall, String msgCall,String cancelId) {
        // Same flow as cancelOrder, with the chosen cancelId sent along to the submit endpoint.
        subscription.add(UserApi.getInstanse().cancelCurrentOrderSubmit(userCall, msgCall,cancelId)
                .map(new HttpResultFunc<String>())
                .onErrorReturn(new HttpErrorFunc<String>())
                .subscribe(result -> mView.onCancelResult(result)));
    }

    @Override
    public void cancelToast() {
        subscription.add(UserApi.getInstanse().cancelToast()
                .map(new HttpResultFunc<List<CancelResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<CancelResponse>>())
                .subscribe(new Action1<List<CancelResponse>>() {
                    @Override
                    public void call(List<CancelResponse> cancelResponse) {
                        mView.cancelToastResult(cancelResponse);
                    }
                }));
    }

    @Override
    public void attachView(CancelOrderContract.View view) {
        mView = view;
        // Created on each attach, because a CompositeSubscription that has been unsubscribed also
        // unsubscribes anything added to it later.
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
