/*
 * Pairs the view and presenter for a one-shot long-rent order status query, whose result reaches
 * the view as a single status object or null.
 */
package com.rennedex.jingkaicar.ui.longrent;

import com.rennedex.jingkaicar.bean.LongRentOrderStatusReponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class GetLongRentOrderStatusContract {

    public interface Presenter extends BasePresenter<View> {
        void getLongRentStatus();
    }


    public interface View extends BaseView {
        void onLongRentStatusResult(LongRentOrderStatusReponse statusReponse);
    }
}
