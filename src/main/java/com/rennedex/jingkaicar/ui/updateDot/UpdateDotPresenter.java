/*
 * Sends a return-dot update made of four string values and passes the mapped result to the view.
 * attachView creates the CompositeSubscription the request joins, so it must come before
 * updateReturnDotCarInfos. detachView cancels pending work and clears the view. HttpErrorFunc
 * turns errors into a value, so onUpdateResult is the only callback the view gets.
 */
package com.rennedex.jingkaicar.ui.updateDot;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class UpdateDotPresenter implements UpdateDotContract.Presenter {
    private UpdateDotContract.View mView ;
    CompositeSubscription subscription ;
    @Override
    public void attachView(UpdateDotContract.View view) {
        mView = view ;
        subscription = new CompositeSubscription() ;
    }

    @Override
    public void detachView() {
        // The null check lets detachView run a second time without effect, since the first call
        // sets subscription to null.
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe() ;
            subscription = null ;
        }
        mView = null ;
    }

    @Override
    public void updateReturnDotCarInfos(String dotId, String earthLock, String euLockNo, String availability) {
        subscription.add(UserApi.getInstanse().updateReturnDotCarInfos(dotId, earthLock, euLockNo, availability)
                .map(new HttpResultFunc<String>()).onErrorReturn(new HttpErrorFunc<String>())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.onUpdateResult(s);
                    }
                }));
    }
}
