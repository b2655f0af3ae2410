/*
 * Pairs the return-confirmation view and its presenter: confirming a return for an order at a
 * station reports through confirmResult, and locking the order's car reports through
 * lockCarResult, each with a string.
 */
package com.rennedex.jingkaicar.ui.backcar;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class ConFirmRevertCarContract {

    public interface View extends BaseView{
        void confirmResult(String s);
        void lockCarResult(String s);
    }

    public interface Presenter extends BasePresenter<View>{
        void confirmRevertCar(String orderId,String stationId);
        void lockOrderCar(String orderId);
    }
}
