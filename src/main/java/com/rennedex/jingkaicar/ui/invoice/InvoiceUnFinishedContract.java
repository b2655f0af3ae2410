/*
 * Pairs the presenter request for orders not yet invoiced with its view callback:
 * getUnFinishOrderList answers through onGetUnFinishOrderListResult.
 */
package com.rennedex.jingkaicar.ui.invoice;

import com.rennedex.jingkaicar.bean.response.InvoiceBean;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class InvoiceUnFinishedContract {
    public interface View extends BaseView{
        void onGetUnFinishOrderListResult(List<InvoiceBean> orders);
    }
    public interface  Presenter extends BasePresenter<View>{
        //获取未开票订单
        void getUnFinishOrderList();
    }
}
