/*
 * Pairs the return-check view and its presenter: getOrderInfo asks for the check list for a
 * station and an order, and onOrderInfoResult delivers it.
 */
package com.rennedex.jingkaicar.ui.backcar;

import com.rennedex.jingkaicar.bean.response.CheckReturnBackCarResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class GetOrderInfoContract {
    public interface View extends BaseView{
        void onOrderInfoResult(List<CheckReturnBackCarResponse> list);
    }

    public interface Presenter extends BasePresenter<View>{
        void getOrderInfo(String stationId,String orderId);
    }
}
