/*
 * Loads the orders for a given state and hands them to the attached view. attachView must run
 * before any request, because it creates the CompositeSubscription each request is added to.
 * detachView cancels them all and drops the view. A request shows loading, maps the HttpResult
 * through HttpResultFunc and switches to the main thread. It then hides loading and reports either
 * the list or an error.
 */
package com.rennedex.jingkaicar.ui.trip;

import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.response.GetOrdersListByStateResponse;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class OrdersListPresenter implements OrdersListContract.Presenter {

    private OrdersListContract.View mView ;
    private CompositeSubscription subscription ;

    @Override
    public void attachView(OrdersListContract.View view) {
        subscription = new CompositeSubscription() ;
        mView = view ;
    }

    @Override
    public void detachView() {
        // After unsubscribing, subscription is set to null, so a later request needs a fresh
        // attachView.
        if(!subscription.isUnsubscribed()){
            subscription.unsubscribe();
            subscription = null ;
        }
        mView =null ;
    }

    @Override
    public void getOrdersListByState(String state) {
        mView.showLoading();
        subscription.add(UserApi.getInstanse().getOrdersListByState(state).map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<GetOrdersListByStateResponse>>() {
                    @Override
                    public void call(List<GetOrdersListByStateResponse> list) {
                        mView.hideLoading();
                        // A null list after HttpResultFunc counts as failure and goes to onError
                        // instead of the list callback.
                        if (list == null) {
                            mView.onError();
                        } else {
                            mView.onGetOrdersListByState(list);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // hideLoading runs before onError on the error path as well, so the
                        // loading indicator is cleared on both outcomes.
                        mView.hideLoading();
                        mView.onError();
                        throwable.printStackTrace();
                    }
                }));
    }

}
