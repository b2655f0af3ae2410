/*
 * Pairs the view and presenter for a screen listing current long-rent orders; the presenter's
 * single fetch ends in either onGetOrdersListByState with the list or onError.
 */
package com.rennedex.jingkaicar.ui.longorderlist;

import com.rennedex.jingkaicar.bean.response.GetSubsCurrentLongRentsResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class LongOrdersListContract {

    public interface Presenter extends BasePresenter<View> {
        void getSubsCurrentLongRents();
    }


    public interface View extends BaseView {
        void onGetOrdersListByState(List<GetSubsCurrentLongRentsResponse> datas);
        void showLoading();
        void hideLoading();
        void onError();
    }
}
