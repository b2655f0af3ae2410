/*
 * Sends the car condition report through UserApi with the current account token and hands the
 * outcome to the view. Each upload's subscription is kept in a CompositeSubscription that
 * attachView creates and detachView cancels.
 */
package com.rennedex.jingkaicar.ui.order;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;

import java.io.File;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CarConditionSubmitPresenter implements CarConditionSubmitContract.Presenter {
    private CompositeSubscription subscription;
    private CarConditionSubmitContract.View mView;

    @Override
    public void attachView(CarConditionSubmitContract.View view) {
        mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void summitCarStatus(String detail, boolean isQuickRepair, List<File> pathsOut, List<File> pathsIn) {
        // HttpResultFunc maps the response to a String and HttpErrorFunc turns any error into an
        // emitted value. The view therefore gets onSubmitResult in both cases, and no onError
        // handler is needed here.
        Subscription submitSubscription = UserApi.getInstanse().carConditionSubmit(detail, isQuickRepair, pathsOut, pathsIn, AccountInfo.getInstance().token)
                .map(new HttpResultFunc<String>())
                .onErrorReturn(new HttpErrorFunc<>())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.onSubmitResult(s);
                    }
                });
        subscription.add(submitSubscription);
    }
}
