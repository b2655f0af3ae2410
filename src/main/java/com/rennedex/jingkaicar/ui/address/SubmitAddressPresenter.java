/*
 * Sends the chosen province, city, county and detail address through UserApi and passes the
 * server's result message to the view. attachView creates the subscription and must come first.
 * detachView unsubscribes, so a submit result still pending is no longer delivered.
 */
package com.rennedex.jingkaicar.ui.address;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.HttpResult;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SubmitAddressPresenter implements SubmitAddressContract.Presenter
{
    private CompositeSubscription subscription;
    private SubmitAddressContract.View mView;

    @Override
    public void attachView(SubmitAddressContract.View view) {
        this.mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getSubmitAddress(String province, String city, String county, String address) {
        // Errors become a value through onErrorReturn and then go through the same null checks as
        // a normal reply.
        subscription.add(UserApi.getInstanse().onSubmitAddress(province, city, county, address)
                .onErrorReturn(new HttpErrorFunc<HttpResult<String>>())
                .subscribe(new Action1<HttpResult<String>>() {
                    @Override
                    public void call(HttpResult<String> data) {
                        // A null result or a null message is dropped silently, so the view is
                        // never called and the address screen stays open.
                        if (data == null) {
                            return;
                        }
                        if (data.getResultMsg() == null) {
                            return;
                        }
                        mView.onSubmitAddress(data.getResultMsg());
                    }
                }));
    }
}
