/*
 * Pairs a screen that shows a list of InvoiceHistoryInfo with the presenter that fetches it: the
 * presenter's getHistory ends in the view's onGetHistoryResult.
 */
package com.rennedex.jingkaicar.ui.invoice;

import com.rennedex.jingkaicar.bean.InvoiceHistoryInfo;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class InvoiceHistoryContract {
    public interface View extends BaseView {
        void onGetHistoryResult(List<InvoiceHistoryInfo> histories);
    }

    public interface Presenter extends BasePresenter<View> {

        void getHistory();
    }
}
