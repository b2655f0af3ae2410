/*
 * Pairs the return-location screen with its presenter: the presenter loads places for an id, and
 * the view receives them as a list.
 */
package com.rennedex.jingkaicar.ui.backcar;

import com.rennedex.jingkaicar.bean.ReturnCarPlaceListResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class ReturnCarPlaceContract {
    public interface View extends BaseView{

        void onReturnCarListResult(List<ReturnCarPlaceListResponse> result);
    }

    public interface Presenter extends BasePresenter<View> {
        void getReturnCarPlaceList(String id);
    }
}
