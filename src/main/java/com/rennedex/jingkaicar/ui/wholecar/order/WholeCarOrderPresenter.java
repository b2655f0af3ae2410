/*
 * Submits a whole-car order through UserApi with the account token and hands the resulting list of
 * WholeCarOrderBean to the attached view on the main thread. attachView must run before
 * setOrderWholeCar, because it stores the view and creates the CompositeSubscription each request
 * is added to. detachView unsubscribes them all and drops the view.
 */
package com.rennedex.jingkaicar.ui.wholecar.order;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class WholeCarOrderPresenter implements WholeCarOrderContract.Presenter {
    // View 层控制器
    private WholeCarOrderContract.View mView;
    // 取消
    private CompositeSubscription subscription;

    @Override
    public void attachView(WholeCarOrderContract.View view) {
        this.mView = view;
        // A fresh composite is made on each attach, because a composite that has been unsubscribed
        // at once unsubscribes anything added to it later.
        subscription = new CompositeSubscription();

    }

    @Override
    public void detachView() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            // 取消
            subscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void setOrderWholeCar(String carId, String startTime, String endTime, String couponId) {
        // HttpErrorFunc supplies a replacement value in place of an error signal, so this one
        // callback sees both outcomes; a null list counts as failure.
        subscription.add(UserApi.getInstanse().
                confirmCommitWholeCarOrder(carId, startTime, endTime,couponId, AccountInfo.getInstance().token)
                .map(new HttpResultFunc<List<WholeCarOrderBean>>())
                .onErrorReturn(new HttpErrorFunc<List<WholeCarOrderBean>>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<WholeCarOrderBean>>() {
                    @Override
                    public void call(List<WholeCarOrderBean> wholeCarOrderBean) {
                        if (wholeCarOrderBean == null){
                            mView.onError();
                        }else {
                            mView.onResult(wholeCarOrderBean);
                        }
                        // Loading is hidden after either branch.
                        mView.hideLoading();
                    }
                }));

    }
}
