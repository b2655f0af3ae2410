package com.rennedex.jingkaicar.ui.order;

import com.rennedex.jingkaicar.bean.CancelResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

/**
 * Contract for cancelling the current order. The presenter can cancel directly, submit a
 * cancellation with a chosen cancel id, or fetch a list of CancelResponse entries. The view
 * receives either the string outcome or that list.
 */
public class CancelOrderContract {
    public interface View extends BaseView {
        void onCancelResult(String result);

        void cancelToastResult(List<CancelResponse> response);
    }

    public interface Presenter extends BasePresenter<View> {
        void cancelOrder(String userCall, String msgCall);

        void cancelOrderSubmit(String userCall, String msgCall, String cancelId);

        void cancelToast();
    }
}
