/*
 * Sends the start-use request through UserApi with the stored account token and hands the result
 * to the attached view. HttpResultFunc unwraps the response and HttpErrorFunc supplies the value
 * used on error, so the view gets one call either way. All requests share one
 * CompositeSubscription, which detachView unsubscribes.
 */
package com.rennedex.jingkaicar.ui.order;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class StartOrderPresenter implements StartOrderContract.Presenter {
    private StartOrderContract.View mView;
    /**
     * Once unsubscribed, a CompositeSubscription unsubscribes anything added later at once, so a
     * request made after detachView is never delivered.
     */
    private CompositeSubscription subscription=new CompositeSubscription();
    @Override
    public void startUseCar( String ordersId, String dotId, int distance, String type) {
        subscription.add(UserApi.getInstanse().startUserCar(AccountInfo.getInstance().token, ordersId, dotId, distance, type)
                .map(new HttpResultFunc<>())
                .onErrorReturn(new HttpErrorFunc<>())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        mView.onStartUseResult(result);
                    }
                }));
    }

    @Override
    public void attachView(StartOrderContract.View mView) {
        // Must run before startUseCar, since the subscriber calls mView without a check.
        this.mView=mView;
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
