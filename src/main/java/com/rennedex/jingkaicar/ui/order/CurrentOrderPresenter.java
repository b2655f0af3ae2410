/*
 * Runs the current-order screen's server calls. Each method sends one UserApi request, most of
 * them with the token from AccountInfo, and hands the outcome to the attached view through a
 * matching CurrentOrdersContract.View callback. attachView must run before any request, because it
 * sets the view and creates the CompositeSubscription that every request is added to. detachView
 * unsubscribes that composite, which cancels requests still in flight. Several requests report
 * failure to the view as a null result after showing a toast, so the view treats null as the
 * failed case.
 */
package com.rennedex.jingkaicar.ui.order;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.BluetoothResponse;
import com.rennedex.jingkaicar.bean.GetCarPointResponse;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.exception.ApiException;
import com.rennedex.jingkaicar.utils.ToastUtil;

import java.util.List;

import rx.Observer;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CurrentOrderPresenter implements CurrentOrdersContract.Presenter {
    /**
     * Set by attachView; every callback below reads it when a result arrives.
     */
    private CurrentOrdersContract.View mView;
    /**
     * Collects each request's subscription so detachView can cancel them together. A
     * CompositeSubscription that has been unsubscribed immediately unsubscribes anything added to
     * it later, so attachView builds a new one each time.
     */
    private CompositeSubscription subscription;


    /**
     * Hands the whole HttpResult to the view unchanged, so the view checks the result code itself.
     * Any error shows a fixed toast and then calls getOrderInfoError instead of onOrderInfoResult.
     */
    @Override
    public void getCurrentOrder() {
        subscription.add(UserApi.getInstanse().getCurrentOrders(AccountInfo.getInstance().token)
                .subscribe(result -> mView.onOrderInfoResult(result), throwable -> {
                    ToastUtil.toast("服务器异常，请稍后重试");
                    mView.getOrderInfoError();
                }));
    }

    @Override
    public void openCarDor(String orderId, int type) {
        // onErrorReturn replaces an upstream error with the item from HttpErrorFunc, so a network
        // failure reaches openDoorResult as an ordinary value. The error Action below runs only if
        // a later step itself throws.
        subscription.add(UserApi.getInstanse().currentOrderOpenDoor(AccountInfo.getInstance().token, orderId, type)
                .map(new HttpResultFunc<String>())
                .onErrorReturn(new HttpErrorFunc<>())
                .subscribe(result -> {
                    mView.openDoorResult(result);
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An ApiException carries a message of its own to show, and any other
                        // error gets a fixed message. In both cases the view receives null, which
                        // is its failure signal.
                        if (throwable instanceof ApiException) {
                            ToastUtil.toast(((ApiException) throwable).getMsg());
                        } else {
                            ToastUtil.toast(" 响应超时，请稍后再试！");
                        }
                        mView.openDoorResult(null);
                    }
                }));
    }

    @Override
    public void openCar(String carId, double lng, double lat) {
        // Uses the same chain as openCarDor, but the request is keyed by car id plus the given
        // longitude and latitude, and the result goes to openCarResult.
        subscription.add(UserApi.getInstanse().openDoor(AccountInfo.getInstance().token, carId, lng, lat)
                .map(new HttpResultFunc<String>())
                .onErrorReturn(new HttpErrorFunc<String>())
                .subscribe(s -> mView.openCarResult(s), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            ToastUtil.toast(((ApiException) throwable).getMsg());
                        } else {
                            ToastUtil.toast(" 响应超时，请稍后再试！");
                        }
                        mView.openCarResult(null);
                    }
                }));
    }


    @Override
    public void lockCarNew(String carId, double lng, double lat) {
        // There is no HttpResultFunc map here, so onNext sees the raw HttpResult. Because
        // onErrorReturn turns failures into whatever HttpErrorFunc returns, onNext also has to
        // handle that value.
        subscription.add(UserApi.getInstanse().currentOrderCloseDoorNew(AccountInfo.getInstance().token, carId, lng, lat)
                .onErrorReturn(new HttpErrorFunc<>())
                .subscribe(new Observer<HttpResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toast(e.getMessage().toString());
                    }

                    @Override
                    public void onNext(HttpResult<String> result) {
                        // There are three outcomes. A null result reaches the view as null. A
                        // nonzero result code shows the server message and sends null. Code 0
                        // sends the server message as the success value, so code 0 with message
                        // "ok" calls lockCarResult("ok").
                        if (result != null) {
                            if (result.getResultCode() != 0) {
                                ToastUtil.toast(result.getResultMsg());
                                mView.lockCarResult(null);
                            } else {
                                mView.lockCarResult(result.getResultMsg());
                            }
                        } else {
                            mView.lockCarResult(null);
                        }
                    }
                }));
    }

    @Override
    public void getBluetoothPassword(String carId) {
        // Sends no account token, only the car id. The list goes straight to onBluetoothResult,
        // including whatever HttpErrorFunc supplies on failure.
        subscription.add(UserApi.getInstanse().getBluetooth(carId).map(new HttpResultFunc<List<BluetoothResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<BluetoothResponse>>())
                .subscribe(new Action1<List<BluetoothResponse>>() {
                    @Override
                    public void call(List<BluetoothResponse> response) {
                        mView.onBluetoothResult(response);
                    }
                }));


    }

    @Override
    public void lockCar(String carId, int number) {
        // There is no onErrorReturn on this chain, so failures land in onError. onError only shows
        // a toast and does not call lockCarResult.
        subscription.add(UserApi.getInstanse().currentOrderCloseDoor(AccountInfo.getInstance().token, carId, number)
                .subscribe(new Observer<HttpResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to a fixed message when the throwable has no message of its
                        // own.
                        ToastUtil.toast(e.getMessage() != null ? e.getMessage() : " 响应超时，请稍后再试！");
                    }

                    @Override
                    public void onNext(HttpResult<String> result) {
                        // A result code of 0 means success and passes the server message on. Any
                        // other code toasts that message and sends null.
                        if (result.getResultCode() != 0) {
                            ToastUtil.toast(result.getResultMsg());
                            mView.lockCarResult(null);
                        } else {
                            mView.lockCarResult(result.getResultMsg());
                        }
                    }
                }));
    }

    @Override
    public void getCarPoint(String carId) {
        subscription.add(UserApi.getInstanse().getCarPoint(AccountInfo.getInstance().token, carId)
                .map(new HttpResultFunc<List<GetCarPointResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<GetCarPointResponse>>())
                .subscribe(new Action1<List<GetCarPointResponse>>() {
                    @Override
                    public void call(List<GetCarPointResponse> data) {
                        // Only the first point is used. A null or empty list gives null, and a
                        // list of three points gives the point at index 0.
                        mView.onCarPointResult(((data == null || data.size() <= 0) ? null : data.get(0)));
                    }
                }));
    }


    @Override
    public void attachView(CurrentOrdersContract.View view) {
        mView = view;
        // Created here, not at construction, so a presenter that was detached can be attached
        // again and accept new requests.
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        // The guard makes a second detach do nothing more. This cancels pending requests but
        // leaves mView set.
        if (!subscription.isUnsubscribed()) subscription.unsubscribe();
    }
}
