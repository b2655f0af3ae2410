/*
 * Defines the view callbacks and presenter requests for a bill fee screen: the presenter fetches a
 * fee and confirms a request, and the view receives the fee or a message.
 */
package com.rennedex.jingkaicar.ui.invoice;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class InvoiceContract {

    public interface View extends BaseView {
        void onGetBillFeeResult(Float fee);

        void onConfirmResult(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void getBillFee();

        void confirmBillFee(int type, String receptor, String address, String postcode, String company, String taxpayerNo, String tel);

        void confirmBillFeeNew(String kind, String total, String order, String recipients, String email, String address, String telephone, String taxpayer, String ordersId);
    }

}
