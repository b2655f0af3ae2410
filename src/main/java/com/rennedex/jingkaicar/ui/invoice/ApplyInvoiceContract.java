/*
 * Defines the view and presenter pair for applying for an invoice. The presenter loads the user's
 * invoice content and submits an application for a list of order ids, and the view receives both
 * results.
 */
package com.rennedex.jingkaicar.ui.invoice;

import com.rennedex.jingkaicar.bean.response.InvoiceHistoryBean;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

/**
 * 功能：申请发票的契约类
 */
public class ApplyInvoiceContract {
    public interface View extends BaseView {

        void onUserInvoiceContentResult(List<InvoiceHistoryBean> invoiceHistoryBeen);

        void onApplyInvoiceResult(String result);

    }

    public interface Presenter extends BasePresenter<ApplyInvoiceContract.View> {
        void getUserInvoiceContent();

        /**
         * The title, tax number, receiver details and order ids are passed separately from the
         * type codes.
         */
        void applyInvoice(String idno, String invoiceType, String type, String email, String receiverName, String receiverPhone,
                            String receiverAddress, String invoiceTitle, String idnoOfTaxpayer, List<String> orderids);
    }
}
