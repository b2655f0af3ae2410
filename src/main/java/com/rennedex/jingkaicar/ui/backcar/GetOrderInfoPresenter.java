/*
 * Requests the return check for a station and order through UserApi, unwraps it with
 * HttpResultFunc, turns failures into HttpErrorFunc's value and passes the result to the view.
 * attachView creates the CompositeSubscription, so it must run before getOrderInfo. detachView
 * unsubscribes it.
 */
package com.rennedex.jingkaicar.ui.backcar;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.response.CheckReturnBackCarResponse;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class GetOrderInfoPresenter implements GetOrderInfoContract.Presenter {

    private GetOrderInfoContract.View mView;
    private CompositeSubscription subscription;
    @Override
    public void getOrderInfo(String stationId,String orderId) {
        subscription.add(
                UserApi.getInstanse().checkReturnBackCar(stationId,orderId)
                .map(new HttpResultFunc<List<CheckReturnBackCarResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<CheckReturnBackCarResponse>>())
                .subscribe(list -> mView.onOrderInfoResult(list))
        );
    }

    @Override
    public void attachView(GetOrderInfoContract.View mView) {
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
