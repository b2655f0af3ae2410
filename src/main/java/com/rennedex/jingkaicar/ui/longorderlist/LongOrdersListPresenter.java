/*
 * Fetches the current long-rent orders through UserApi and reports them to the attached view.
 * attachView must come first, because it creates the CompositeSubscription that
 * getSubsCurrentLongRents adds to. detachView cancels any pending request and drops the view.
 */
package com.rennedex.jingkaicar.ui.longorderlist;

import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.response.GetSubsCurrentLongRentsResponse;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class LongOrdersListPresenter implements LongOrdersListContract.Presenter {

    private LongOrdersListContract.View mView;
    private CompositeSubscription subscription;


    @Override
    public void attachView(LongOrdersListContract.View view) {
        subscription = new CompositeSubscription();
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels in-flight requests, so their callbacks no longer run against a
        // view that is going away.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        this.mView = null;
    }

    @Override
    public void getSubsCurrentLongRents() {
        // Results are delivered on the Android main thread because both callbacks update the view.
        subscription.add(UserApi.getInstanse().getSubsCurrentLongRents()
                .map(new HttpResultFunc<List<GetSubsCurrentLongRentsResponse>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<GetSubsCurrentLongRentsResponse>>() {
                    @Override
                    public void call(List<GetSubsCurrentLongRentsResponse> getOrdersListByStateResponses) {
                        // Loading is hidden on every outcome. A null list counts as an error,
                        // while an empty list is passed on to the view as it is.
                        mView.hideLoading();
                        if (getOrdersListByStateResponses == null) {
                            mView.onError();
                            return;
                        }
                        mView.onGetOrdersListByState(getOrdersListByStateResponses);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        mView.onError();
                    }
                }));
    }


}
