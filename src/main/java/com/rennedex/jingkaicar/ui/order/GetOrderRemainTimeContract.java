/*
 * Pairs the order-timing presenter with its view: the presenter starts the remaining-time and
 * find-car requests, and the view receives their outcomes through onGetTimeResult and onFindCar.
 */
package com.rennedex.jingkaicar.ui.order;

import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.response.CancelCurrentOrderResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class GetOrderRemainTimeContract {
    public interface Presenter extends BasePresenter<View>{

        void getOrderRemainTime(String token);

        void getCurrentOrderCar(String token,int currentId,double latitude,double longtude);

    }

    public interface View extends BaseView {

        void onGetTimeResult(HttpResult<List<CancelCurrentOrderResponse>> result);

        void onFindCar(String cancel);

    }
}
