/*
 * Pairs the pre-order screen's presenter requests (cancel an order by id, load long-rent order
 * info) with the view callbacks that report cancel success or failure and the loaded order.
 */
package com.rennedex.jingkaicar.ui.preorder;

import com.rennedex.jingkaicar.bean.LongRentOrderInfo;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

/**
 * 功能描述:预约中相关事件契约接口
 */


public class PreOrderContract {

    public interface View extends BaseView{

        void onCancelSuccess();

        /**
         * The argument is a message text: the presenter passes either the server's result message
         * or a fixed fallback string.
         */
        void onCancelFailed(String httpCode);

        void onGetOrderInfoResult(LongRentOrderInfo info);
    }

    public interface Presenter extends BasePresenter<View>{

        void cancelCurrentOrder(String orderId);

        void getLongRentOrderInfo();
    }
}
