/*
 * Pairs the invoice record views with their presenter. InvoiceHistoryRecordList ends in
 * onInvoiceHistoryRecordResult, and InvoiceHistoryRecordDetail(billId) ends in
 * onInvoiceHistoryRecordDetailResult. Both callbacks deliver a list of InvoiceHistoryBean, the
 * detail callback included.
 */
package com.rennedex.jingkaicar.ui.invoice;

import com.rennedex.jingkaicar.bean.response.InvoiceHistoryBean;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class InvoiceHistoryRecordContract {
    public interface View extends BaseView {
        void onInvoiceHistoryRecordResult(List<InvoiceHistoryBean> invoiceHistoryBeanList);

        void onInvoiceHistoryRecordDetailResult(List<InvoiceHistoryBean> invoiceHistoryBeanList);
    }

    public interface Presenter extends BasePresenter<View> {

        void InvoiceHistoryRecordList();

        void InvoiceHistoryRecordDetail(String billId);
    }
}
