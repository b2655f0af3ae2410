/*
 * Drives the payment screen: each request method calls one UserApi endpoint, delivers the outcome
 * to the attached view on the Android main thread, and adds the request's Subscription to a
 * CompositeSubscription so detachView can cancel it. attachView must run before any request, since
 * it sets the view and creates that composite; without it the first access to mView or
 * subscription throws NullPointerException. Two reply shapes appear: balance and WeChat calls
 * inspect the whole HttpResult and its result code, while fee, coupon and Alipay calls map it
 * through HttpResultFunc and judge the resulting list.
 */
package com.rennedex.jingkaicar.ui.pay;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.Coupon;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.NewPayfeeResponse;
import com.rennedex.jingkaicar.bean.response.ALiPayResponse;
import com.rennedex.jingkaicar.bean.response.RechargeResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class PayPresenter implements PayContract.Presenter {

    /**
     * Created fresh in each attachView; detachView unsubscribes it without replacing it, and a
     * CompositeSubscription that is unsubscribed unsubscribes anything added to it, so requests
     * made before the next attachView are cancelled at once.
     */
    CompositeSubscription subscription;
    private PayContract.View mView;

    @Override
    public void attachView(PayContract.View view) {
        this.mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        // Cancelling before clearing mView keeps late responses from reaching a null view.
        if (!subscription.isUnsubscribed()) subscription.unsubscribe();
        this.mView = null;
    }

    @Override
    public void accountpay(String orderId) {
        mView.showLoading();
        Subscription s = UserApi.getInstanse().accountpay(orderId).onErrorReturn(new HttpErrorFunc<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HttpResult<String>>() {
                    @Override
                    public void call(HttpResult<String> response) {
                        // A null response is reported with a fixed failure text rather than a
                        // server message.
                        if (response == null) {
                            mView.onPayError("支付失败");
                            return;
                        }
                        // Result code 0 means success; any other code, such as 1 or -1, passes the
                        // server's message to onPayError.
                        if (response.getResultCode() != 0) {
                            mView.onPayError(response.getResultMsg());
                        } else {
                            // On success too, the server's message is what the view receives.
                            mView.onPaySuccess(response.getResultMsg());
                        }
                    }
                });
        subscription.add(s);
    }

    @Override
    public void newPayfee(String orderId, String couponId) {
        mView.showLoading();
        // map through HttpResultFunc hands the subscriber the list inside the HttpResult; placing
        // onErrorReturn after it means errors raised while mapping are caught as well.
        Subscription s = UserApi.getInstanse().newPayfee(orderId, couponId).map(new HttpResultFunc<>())
                .onErrorReturn(new HttpErrorFunc<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<NewPayfeeResponse>>() {
                    @Override
                    public void call(List<NewPayfeeResponse> list) {
                        // An empty list is also treated as failure, so get(0) needs one element.
                        if (list != null && list.size() > 0) {
                            // Only the first element is used; with a two-element list, list.get(0)
                            // goes to the view and the second entry is ignored.
                            mView.onNewPayfeeResult(list.get(0));
                        } else {
                            mView.onNewPayfeeFailed();
                        }
                        // hideLoading runs on both branches, closing the showLoading call made
                        // before the request.
                        mView.hideLoading();
                    }
                });
        subscription.add(s);
    }

    @Override
    public void searchCouponsForOrder() {
        mView.showLoading();
        Subscription s = UserApi.getInstanse().searchCouponsForOrder().map(new HttpResultFunc<>())
                .onErrorReturn(new HttpErrorFunc<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ArrayList<Coupon>>() {
                    @Override
                    public void call(ArrayList<Coupon> list) {
                        // Unlike the fee calls, only null means failure here; an empty list still
                        // goes to onSearchCouponsResult, so the view can receive zero coupons.
                        if (list == null) {
                            mView.onSearchCouponFailed();
                        } else {
                            mView.onSearchCouponsResult(list);
                        }
                        mView.hideLoading();
                    }
                });
        subscription.add(s);
    }

    @Override
    public void wxpay(String orderId) {
        // No loading indicator is shown for this request; the outcome goes to onWxPayFailed or
        // onWxPaySuccess.
        Subscription s = UserApi.getInstanse().wxpay(orderId).onErrorReturn(new HttpErrorFunc<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HttpResult<RechargeResponse>>() {
                    @Override
                    public void call(HttpResult<RechargeResponse> response) {
                        // Null gives a fixed failure text, a non-zero code gives the server's
                        // message, and code 0 passes the full response to the view.
                        if (response == null) {
                            mView.onWxPayFailed("支付失败");
                        } else if (response.getResultCode() != 0) {
                            mView.onWxPayFailed(response.getResultMsg());
                        } else {
                            mView.onWxPaySuccess(response);
                        }
                    }
                });
        subscription.add(s);
    }

    /**
     * 微信充值
     */
    @Override
    public void wxPayPre(String orderId, int payType) {
        // Handled exactly like wxpay, but against UserApi.wxPayPre with payType passed through
        // unchanged.
        Subscription s = UserApi.getInstanse().wxPayPre(orderId, payType).onErrorReturn(new HttpErrorFunc<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HttpResult<RechargeResponse>>() {
                    @Override
                    public void call(HttpResult<RechargeResponse> response) {
                        if (response == null) {
                            mView.onWxPayFailed("支付失败");
                        } else if (response.getResultCode() != 0) {
                            mView.onWxPayFailed(response.getResultMsg());
                        } else {
                            mView.onWxPaySuccess(response);
                        }
                    }
                });
        subscription.add(s);
    }


    @Override
    public void newPayFeePre(String orderId, String couponId) {
        mView.showLoading();
        Subscription s = UserApi.getInstanse().newPayFeePre(orderId,couponId).map(new HttpResultFunc<>())
                .onErrorReturn(new HttpErrorFunc<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<NewPayfeeResponse>>() {
                    @Override
                    public void call(List<NewPayfeeResponse> list) {
                        if (list != null && list.size() > 0) {
                            // Success has its own callback, but failure shares onNewPayfeeFailed
                            // with newPayfee, so that callback alone does not tell the view which
                            // request failed.
                            mView.onNewPayFeePreResult(list.get(0));
                        } else {
                            mView.onNewPayfeeFailed();
                        }
                        mView.hideLoading();
                    }
                });
        subscription.add(s);
    }

    @Override
    public void newPayFeePrePaid(String orderId, String couponId) {
        mView.showLoading();
        // Differs from newPayFeePre only in the UserApi endpoint; both report through the same
        // view callbacks and both hide the loading indicator afterwards.
        Subscription s = UserApi.getInstanse().newPayFeePrePaid(orderId, couponId).map(new HttpResultFunc<>())
                .onErrorReturn(new HttpErrorFunc<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<NewPayfeeResponse>>() {
                    @Override
                    public void call(List<NewPayfeeResponse> list) {
                        if (list != null && list.size() > 0) {
                            mView.onNewPayFeePreResult(list.get(0));
                        } else {
                            mView.onNewPayfeeFailed();
                        }
                        mView.hideLoading();
                    }
                });
        subscription.add(s);
    }

    /**
     * 预付费余额支付
     */
    @Override
    public void preAccountPay(String orderId, int payType) {
        mView.showLoading();
        // Mirrors accountpay against the prepaid endpoint, with the same failure report on null.
        Subscription s = UserApi.getInstanse().preAccountPay(orderId, payType).onErrorReturn(new HttpErrorFunc<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HttpResult<String>>() {
                    @Override
                    public void call(HttpResult<String> response) {
                        if (response == null) {
                            mView.onPayError("支付失败");
                            return;
                        }
                        if (response.getResultCode() != 0) {
                            mView.onPayError(response.getResultMsg());
                        } else {
                            mView.onPaySuccess(response.getResultMsg());
                        }
                    }
                });
        subscription.add(s);
    }

    @Override
    public void aliPay(String orderId) {
        mView.showLoading();
        // The Alipay reply is unwrapped to a list of ALiPayResponse; its first element goes to
        // onALiPayResult, and a null or empty list to onAliPayFailed.
        Subscription s = UserApi.getInstanse().aLiPay(orderId).map(new HttpResultFunc<>())
                .onErrorReturn(new HttpErrorFunc<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<ALiPayResponse>>() {
                    @Override
                    public void call(List<ALiPayResponse> list) {
                        if (list!=null&&list.size()>0) {
                            mView.onALiPayResult(list.get(0));
                        } else {
                            mView.onAliPayFailed();
                        }
                        mView.hideLoading();
                    }
                });
        subscription.add(s);
    }

    @Override
    public void preAliPay() {
        mView.showLoading();
        // Takes no order id; failure shares onAliPayFailed with aliPay, while success goes to
        // onPreALiPayResult.
        Subscription s = UserApi.getInstanse().preAliPay().map(new HttpResultFunc<>())
                .onErrorReturn(new HttpErrorFunc<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<ALiPayResponse>>() {
                    @Override
                    public void call(List<ALiPayResponse> list) {
                        if (list!=null&&list.size()>0) {
                            mView.onPreALiPayResult(list.get(0));
                        } else {
                            mView.onAliPayFailed();
                        }
                        mView.hideLoading();
                    }
                });
        subscription.add(s);
    }

}
