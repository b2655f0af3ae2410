/*
 * Fetches address-pop data through UserApi and reports the result to the attached view: the first
 * element on success, otherwise an error callback. attachView must run before any other call,
 * since it creates the subscription. detachView unsubscribes, so a result still pending is no
 * longer delivered.
 */
package com.rennedex.jingkaicar.ui.address;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ShowAddressPopPresenter implements ShowAddressPopContract.Presenter
{
    private CompositeSubscription subscription;
    private ShowAddressPopContract.View mView;

    @Override
    public void attachView(ShowAddressPopContract.View view) {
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
    public void getShowAddressPop() {
        // onErrorReturn turns a stream error into a value produced by HttpErrorFunc, so failures
        // reach call below instead of an onError handler.
        subscription.add(UserApi.getInstanse().getShowAddressPop()
                .map(new HttpResultFunc<>())
                .onErrorReturn(new HttpErrorFunc<>())
                .subscribe(new Action1<List<ShowAddressPopBean>>() {
                    @Override
                    public void call(List<ShowAddressPopBean> data) {
                        // A null list is the signal for failure. An empty, non-null list is
                        // reported as failure too, since it has no first element.
                        if (data == null || data.isEmpty()) {
                            mView.onShowAddressPopError();
                        }else {
                            mView.onShowAddressPop(data.get(0));

                        }
                    }
                }));
    }
}
