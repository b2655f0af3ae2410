/*
 * Declares a presenter that asks for a prepaid order's status by payment code and a view that
 * receives that status or a failure signal carrying no message.
 */
package com.rennedex.jingkaicar.ui.pay;

import com.rennedex.jingkaicar.bean.PrepayOrderStatus;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class PrepayOrderStatusContract {

    public interface Presenter extends BasePresenter<View> {
        void getPrepayOrderStatus(String payment_code);
    }

    public interface View extends BaseView {

        void onPrepayOrderStatusResult(PrepayOrderStatus status);

        void onPrepayOrderStatusFailed();
    }
}
