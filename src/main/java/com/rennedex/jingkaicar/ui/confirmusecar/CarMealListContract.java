/*
 * Defines the interfaces joining the car meal screen and its presenter: the presenter requests
 * meal lists or additional costs by a string key, and the view receives each resulting list.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import com.rennedex.jingkaicar.bean.CarMealListResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class CarMealListContract {

    interface View extends BaseView {

        void onCarMealListResult(List<CarMealListResponse> carMeals);

        void onAdditionalCostsResult(List<CarMealListResponse> carMeals);
    }

    interface Presenter extends BasePresenter<View> {

        void getCarMealList(String orderGuid);

        void getAdditionalCosts(String orderGuid);
    }

}
