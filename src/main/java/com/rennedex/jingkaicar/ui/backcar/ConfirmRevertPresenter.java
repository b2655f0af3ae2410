/*
 * Sends the two return-flow requests, confirming the return and closing the car door, with the
 * current account token, and hands each string result to the view. Because onErrorReturn follows
 * the unwrap, failures arrive as HttpErrorFunc's value through the same callbacks. attachView must
 * run first, since it creates the CompositeSubscription the requests join. detachView unsubscribes
 * it.
 */
package com.rennedex.jingkaicar.ui.backcar;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ConfirmRevertPresenter implements ConFirmRevertCarContract.Presenter {

    private ConFirmRevertCarContract.View mView;
    /**
     * Null until attachView runs, which creates a new one on each call.
     */
    private CompositeSubscription subscription;


    @Override
    public void confirmRevertCar(String orderId, String stationId) {
        subscription.add(
                UserApi.getInstanse().confirmedCar(AccountInfo.getInstance().token,orderId,stationId)
                        .map(new HttpResultFunc<String>())
                        .onErrorReturn(new HttpErrorFunc<String>())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                mView.confirmResult(s);
                            }
                        })
        );
    }

    @Override
    public void lockOrderCar(String orderId) {
        subscription.add(
                UserApi.getInstanse().currentOrderCloseDoor(AccountInfo.getInstance().token,orderId)
                        .map(new HttpResultFunc<String>())
                        .onErrorReturn(new HttpErrorFunc<String>())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                mView.lockCarResult(s);
                            }
                        })
        );
    }

    @Override
    public void attachView(ConFirmRevertCarContract.View mView) {
        subscription = new CompositeSubscription();
        this.mView = mView;

    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
