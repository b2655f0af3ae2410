/*
 * Runs two order requests through UserApi and passes their outcomes to the attached view.
 * attachView stores the view and creates the CompositeSubscription that every request is added to,
 * so it must be called before either request. detachView unsubscribes that composite, which
 * cancels any requests still pending.
 */
package com.rennedex.jingkaicar.ui.order;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.response.CancelCurrentOrderResponse;
import com.rennedex.jingkaicar.utils.ToastUtil;

import java.util.List;

import rx.Observer;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class GetOrderRemainTimePresenter implements GetOrderRemainTimeContract.Presenter{

    private GetOrderRemainTimeContract.View mView;
    private CompositeSubscription subscription;

    @Override
    public void getOrderRemainTime(String carId) {
        subscription.add(UserApi.getInstanse().getGetCarRemainTime(carId)
                .subscribe(new Action1<HttpResult<List<CancelCurrentOrderResponse>>>() {
                    @Override
                    public void call(HttpResult<List<CancelCurrentOrderResponse>> response) {
                        mView.onGetTimeResult(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.toast("网络连接错误，请稍后重试");
                    }
                }));
    }

    @Override
    public void getCurrentOrderCar(String token, int carId, double latitude, double longtude) {
        // The stored account token is passed first and the caller's token second. onErrorReturn
        // turns a failed request into the value HttpErrorFunc returns, so that failure is handed
        // to onNext rather than onError.
        subscription.add(UserApi.getInstanse().currentOrderFindCar(AccountInfo.getInstance().token,token,carId,latitude,longtude)
        .onErrorReturn(new HttpErrorFunc<HttpResult<String>>())
        .subscribe(new Observer<HttpResult<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toast(e.getMessage().toString());
            }

            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                // A result code of 0 passes the result message to onFindCar. Any other code toasts
                // that message and sends null, and a null result also sends null.
                if(stringHttpResult != null){
                    if(stringHttpResult.getResultCode() != 0){
                        ToastUtil.toast(stringHttpResult.getResultMsg());
                        mView.onFindCar(null);
                    }else{
                        mView.onFindCar(stringHttpResult.getResultMsg());
                    }
                }else{
                    mView.onFindCar(null);
                }
            }
        }));

    }
    @Override
    public void attachView(GetOrderRemainTimeContract.View view) {
        mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
