/*
 * Pairs the order screen with its presenter: the view calls setOrderWholeCar with the car model
 * id, package id, deposit and take-car time, and the presenter answers through the view callbacks.
 */
package com.rennedex.jingkaicar.ui.wholecar.order;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class WholeCarOrderContract {

    public interface Presenter extends BasePresenter<View> {

        void setOrderWholeCar(String siteCarModelId, String packageId, String deposit, String takeCarTime);
    }

    public interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void onResult(List<WholeCarOrderBean> datas);

        void onEmpty();

        void onError();

    }
}
