/*
 * Contract for returning cash: the presenter can submit a request with account number, bank and
 * account name, or load the list of returns. The view receives a result message, the list, or
 * onError.
 */
package com.rennedex.jingkaicar.ui.wallet;

import com.rennedex.jingkaicar.bean.ReturnCashPledgeResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class ReturnCashPledgeContract {

    public interface View extends BaseView{
        void onError();
        void onApplyReturnCash(String resultMsg);
        void onReturnCashList(List<ReturnCashPledgeResponse> returnCashPledgeResponseList);
    }

    public interface Presenter extends BasePresenter<View>{
        /*发起返现申请*/
        void applyReturnCash(String accNo, String bankName, String accountName);

        /*返现列表*/
        void returnCashList();
    }
}
