/*
 * Declares the recommended-car exchange: the presenter is asked with a single string and the view
 * gets back a list of QueryDotCarInfosResponse entries.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class CarRecommendCotract {

    public interface Presenter extends BasePresenter<View> {
        void getRecommendCar(String token);
    }

    public interface View extends BaseView {
        void onCarRecommendResult(List<QueryDotCarInfosResponse> data);
    }
}
