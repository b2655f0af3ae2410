/*
 * Fetches the active schedule list for a token through UserApi and hands the decoded list to the
 * attached view. attachView must run first, since it creates the CompositeSubscription that
 * getActiveScheduleList adds to and detachView cancels.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.ActiveScheduleListResponse;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ActiveSchedulePresenter implements ActiveScheduleContract.Presenter {
    private ActiveScheduleContract.View mView;
    private CompositeSubscription subscription;


    @Override
    public void getActiveScheduleList(String token) {
        subscription.add(
                UserApi.getInstanse().queryActiveScheduleInfos(token)
                        .map(new HttpResultFunc<List<ActiveScheduleListResponse>>())
                        .onErrorReturn(new HttpErrorFunc<List<ActiveScheduleListResponse>>())
                        .subscribe(
                                infos -> mView.onActiveScheduleResult(infos)
                        ));

    }

    @Override
    public void attachView(ActiveScheduleContract.View view) {
        subscription = new CompositeSubscription();
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
