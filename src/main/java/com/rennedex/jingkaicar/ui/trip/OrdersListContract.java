/*
 * Pairs the trip orders presenter with its view. The presenter takes a state string and fetches
 * orders. The view gets loading on and off calls, then either the list or an error callback.
 */
package com.rennedex.jingkaicar.ui.trip;

import com.rennedex.jingkaicar.bean.response.GetOrdersListByStateResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class OrdersListContract {

    public interface Presenter extends BasePresenter<View>{
        void getOrdersListByState(String sate) ;
    }

    public interface View extends BaseView{
        void onError() ;
        void onGetOrdersListByState(List<GetOrdersListByStateResponse> data) ;
        void showLoading() ;
        void hideLoading() ;
    }
}
