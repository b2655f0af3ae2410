/*
 * Declares the deposit recharge contract: the presenter submits a payment and the view hears of
 * success with the response, or of failure with a message.
 */
package com.rennedex.jingkaicar.ui.recharge;

import com.rennedex.jingkaicar.bean.response.RechargeResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

/**
 * 功能描述: 压据充值
 */

public class RechargeContract {
    public interface Presenter extends BasePresenter<View> {
        //支付
        void recharge(double amount, String token, String authToken, String clientType, String payType);
    }

    public interface View extends BaseView{
        void onRechargeSuccess(RechargeResponse response);

        /**
         * Receives the server's result message, not an HTTP status code.
         */
        void onRechargeFailed(String httpCode);
    }
}
