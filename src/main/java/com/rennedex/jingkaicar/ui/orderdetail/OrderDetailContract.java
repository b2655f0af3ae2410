package com.rennedex.jingkaicar.ui.orderdetail;

import com.rennedex.jingkaicar.bean.response.GetOrdersDetailResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

/**
 * Groups the presenter and view interfaces for the order detail screen; the presenter tells the
 * view of success or of the server's refusal.
 */
public class OrderDetailContract {

    public interface Presenter extends BasePresenter<View> {
        void getOrdersDetail(String orderId);
    }

    public interface View extends BaseView {

        /**
         * Receives only the first element of the server's result list.
         */
        void onGetOrderDetailSuccess(GetOrdersDetailResponse orderDetail);

        void onGetOrderDetailFailed(String msg);
    }

}
