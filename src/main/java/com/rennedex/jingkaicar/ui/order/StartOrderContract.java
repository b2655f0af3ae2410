/*
 * Pairs the start-use request, startUseCar, with the View callback onStartUseResult that receives
 * its result string.
 */
package com.rennedex.jingkaicar.ui.order;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class StartOrderContract {
    public interface View extends BaseView{
        void onStartUseResult(String result);
    }
    public  interface  Presenter extends BasePresenter<View>{
        void startUseCar(String ordersId, String dotId, int distance, String type);
    }
}
