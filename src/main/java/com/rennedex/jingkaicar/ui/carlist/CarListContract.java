/*
 * Pairs the car-list presenter and view. The presenter loads cars by dot id; the view gets a list,
 * an empty result or an error, plus calls to show and hide loading.
 */
package com.rennedex.jingkaicar.ui.carlist;

import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class CarListContract {

    public interface Presenter extends BasePresenter<View> {

        void getCarList(String dotId);
    }

    public interface View extends BaseView {

        void onGetCarListResult(List<QueryDotCarInfosResponse> result);

        void hideLoading();

        void onEmpty();

        void onError();

        void showLoading();
    }
}
