/*
 * Pairs the store-selection screen with its presenter. The view receives loading, empty, error and
 * list callbacks, and the presenter fetches stores for a given location.
 */
package com.rennedex.jingkaicar.ui.selectstore;

import com.baidu.location.BDLocation;
import com.rennedex.jingkaicar.bean.GetHasCarLongRentDotResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class SelectStoreContract {

    interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void onEmpty();

        void onError();

        void onGetHasCarLongRentDotResult(List<GetHasCarLongRentDotResponse> response);
    }

    interface Presenter extends BasePresenter<SelectStoreContract.View> {

        /**
         * The location is used to work out each store's distance.
         */
        void getHasCarLongRentDot(BDLocation location);
    }

}
