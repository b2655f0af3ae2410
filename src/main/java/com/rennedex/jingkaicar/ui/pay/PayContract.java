/*
 * Declares the payment screen's presenter and view: the presenter starts balance, WeChat and
 * Alipay payments and fee or coupon lookups for an order, in plain and prepaid forms. The view
 * receives each outcome through a matching success or failure callback. showLoading and
 * hideLoading let the presenter bracket a request with a progress indicator.
 */
package com.rennedex.jingkaicar.ui.pay;

import com.rennedex.jingkaicar.bean.Coupon;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.NewPayfeeResponse;
import com.rennedex.jingkaicar.bean.response.ALiPayResponse;
import com.rennedex.jingkaicar.bean.response.RechargeResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.ArrayList;

public class PayContract {

    public interface Presenter extends BasePresenter<View> {
        void accountpay(String orderId);

        void newPayfee(String orderId, String couponId);

        void searchCouponsForOrder();

        void wxpay(String orderId);

        /**
         * 录入信息预支付微信充值
         */
        void wxPayPre(String orderId, int money);

        /**
         * 录入信息预付费
         */
        void newPayFeePre(String orderId, String couponId);
        /**
         * 已经预付费未录入信息
         */
        void newPayFeePrePaid(String orderId, String couponId);
        /**
         * 预付费余额支付
         */
        void preAccountPay(String orderId, int money);
        /**
         * 支付宝支付
         */
        void aliPay(String orderId);

        /**
         * 预付费支付宝支付
         */
        void preAliPay();
    }

    public interface View extends BaseView {

        void onPayError(String msg);

        void onPaySuccess(String msg);

        void onNewPayfeeResult(NewPayfeeResponse response);

        void onNewPayfeeFailed();

        void onSearchCouponsResult(ArrayList<Coupon> coupons);

        void onSearchCouponFailed();

        /**
         * Receives the whole HttpResult rather than its unwrapped value, unlike the other success
         * callbacks here.
         */
        void onWxPaySuccess(HttpResult<RechargeResponse> result);

        void onWxPayFailed(String msg);

        /**
         * PayPresenter sends both newPayFeePre and newPayFeePrePaid results here, while their
         * failures go to onNewPayfeeFailed.
         */
        void onNewPayFeePreResult(NewPayfeeResponse response);

        void onALiPayResult(ALiPayResponse response);

        void onPreALiPayResult(ALiPayResponse response);

        /**
         * Called for failures of both aliPay and preAliPay in PayPresenter.
         */
        void onAliPayFailed();

        void showLoading();

        void hideLoading();

    }
}
