/*
 * Loads the cars for a given area code from BranchApi and delivers the list to the view.
 * attachView creates the CompositeSubscription, so it must precede getRecommendCar; detachView
 * cancels every request added since then.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.api.BranchApi;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CarRecommendPresenter implements CarRecommendCotract.Presenter {

    private CarRecommendCotract.View mView;
    private CompositeSubscription subscription;


    @Override
    public void getRecommendCar(String adcode) {
        subscription.add(
                BranchApi.getInstanse().queryDotCarInfos(adcode)
                        .map(new HttpResultFunc<List<QueryDotCarInfosResponse>>())
                        .onErrorReturn(new HttpErrorFunc<List<QueryDotCarInfosResponse>>())
                        .subscribe(new Action1<List<QueryDotCarInfosResponse>>() {
                            @Override
                            public void call(List<QueryDotCarInfosResponse> responses) {
                                mView.onCarRecommendResult(responses);
                            }
                        })
        );

    }

    @Override
    public void attachView(CarRecommendCotract.View view) {
        this.mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
