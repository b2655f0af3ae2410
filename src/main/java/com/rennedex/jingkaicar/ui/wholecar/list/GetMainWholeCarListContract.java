/*
 * Connects the whole-car list screen to its presenter: one request for the car list, answered by
 * the list or an error, with hooks to show and hide loading.
 */
package com.rennedex.jingkaicar.ui.wholecar.list;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class GetMainWholeCarListContract {
    public interface View extends BaseView {
        void onWholeCarList(List<WholeCarBean>  wholeCarBeen);
        void onWholeCarListError();
        void showLoading();
        void hideLoading();
    }

    public interface Presenter extends BasePresenter<View> {
        void getWholeCarList();
    }
}
