/*
 * Sends the account-cancel request and passes the reply to the attached view. onErrorReturn turns
 * failures into a value built by HttpErrorFunc, so the view callback also runs on errors. Each
 * request's subscription goes into a composite that detachView cancels.
 */
package com.rennedex.jingkaicar.ui.cancelaccount;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.HttpResult;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 *  注销账户
 */
public class CancelAccountPresenter implements CancelAccountContract.Presenter {

    private CancelAccountContract.View mView;

    private CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(CancelAccountContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // After this unsubscribe the composite stays unsubscribed. RxJava then cancels any
        // subscription added later at once, so this presenter cannot be used again after detach.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        mView = null;
    }

    @Override
    public void cancelAccount() {
        Subscription subscription = UserApi.getInstanse().cancelAccount()
                .onErrorReturn(new HttpErrorFunc<HttpResult<String>>())
                .subscribe(new Action1<HttpResult<String>>() {
                    @Override
                    public void call(HttpResult<String> response) {
                        // The view is called without a null check. The callback relies on
                        // detachView having cancelled the subscription before mView is cleared.
                        mView.onCancelAccountResult(response);
                    }
                });
        // The local variable hides the field. Adding it to the composite is what lets detachView
        // cancel a request that is still running.
        this.subscription.add(subscription);
    }
}
