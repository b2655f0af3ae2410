/*
 * Fetches car meal lists and additional-cost lists through UserApi and hands each result to the
 * attached view. attachView must run first, because it stores the view and creates the
 * CompositeSubscription that every request is added to. detachView unsubscribes that composite,
 * which cancels requests still pending.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.CarMealListResponse;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CarMealListPresenter implements CarMealListContract.Presenter {


    private CarMealListContract.View mView;
    private CompositeSubscription subscription;

    @Override
    public void attachView(CarMealListContract.View view) {
        mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        // Once unsubscribed, the composite immediately unsubscribes anything added later, so
        // requests after detachView do nothing until attachView creates a new composite.
        if (!subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public void getCarMealList(String orderGuid) {
        // HttpResultFunc maps the raw response to the list, and onErrorReturn replaces any error
        // with HttpErrorFunc's value. As a result, onCarMealListResult is called on failure too,
        // since there is no separate error callback.
        subscription.add(UserApi.getInstanse().getCarMealListInfos(orderGuid)
                .map(new HttpResultFunc<List<CarMealListResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<CarMealListResponse>>())
                .subscribe(new Action1<List<CarMealListResponse>>() {
                    @Override
                    public void call(List<CarMealListResponse> carMealList) {
                        mView.onCarMealListResult(carMealList);
                    }
                })
        );
    }


    @Override
    public void getAdditionalCosts(String carId){
        // Uses the same map-and-recover chain as getCarMealList, but delivers its list to
        // onAdditionalCostsResult.
        subscription.add(UserApi.getInstanse().getAdditionalCosts(carId)
                .map(new HttpResultFunc<List<CarMealListResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<CarMealListResponse>>())
                .subscribe(new Action1<List<CarMealListResponse>>() {
                    @Override
                    public void call(List<CarMealListResponse> carMealList) {
                        mView.onAdditionalCostsResult(carMealList);
                    }
                })
        );
    }

}
