/*
 * Fetches one order's details and hands the first entry of the server's list to the attached view,
 * or the server's message when the result code is non-zero. attachView stores the view and creates
 * the CompositeSubscription that getOrdersDetail adds its request to, so it must run first;
 * otherwise the request throws NullPointerException. detachView cancels pending requests and drops
 * the view.
 */
package com.rennedex.jingkaicar.ui.orderdetail;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.response.GetOrdersDetailResponse;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class OrderDetailPresenter implements OrderDetailContract.Presenter{

    private OrderDetailContract.View mView;
    CompositeSubscription subscription;

    @Override
    public void getOrdersDetail(String orderId) {
        // onErrorReturn turns a stream error into an item from HttpErrorFunc, so call runs instead
        // of onError; observeOn moves call onto the Android main thread, where the view may be
        // updated.
        Subscription s = UserApi.getInstanse().getOrdersDetail(orderId).onErrorReturn(new HttpErrorFunc<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HttpResult<List<GetOrdersDetailResponse>>>() {
            @Override
            public void call(HttpResult<List<GetOrdersDetailResponse>> response) {
                // A null response ends quietly: neither view callback runs.
                if(response==null)return;
                // A non-zero result code reaches the view as a failure with the server's message.
                if(response.getResultCode()==0){
                    List<GetOrdersDetailResponse> list = response.getResultValue();
                    // A null or empty list also reports nothing to the view, and the check keeps
                    // get(0) from failing.
                    if(list==null||list.isEmpty())return;
                    GetOrdersDetailResponse item = list.get(0);
                    mView.onGetOrderDetailSuccess(item);
                }else{
                    mView.onGetOrderDetailFailed(response.getResultMsg());
                }
            }
        });
        subscription.add(s);
    }

    @Override
    public void attachView(OrderDetailContract.View view) {
        mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels requests still in flight, so no callback reaches the view after
        // mView is cleared below; a later attachView builds a new composite.
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
            subscription=null;
        }
        mView = null;
    }
}
