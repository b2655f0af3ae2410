/*
 * Defines what the wallet screen's presenter can load and the callbacks it answers with. The
 * presenter can load trade records by page and type, account details and deposit application
 * records, and can run a deposit check. The view gets loading toggles and a separate callback for
 * an empty trade-record result.
 */
package com.rennedex.jingkaicar.ui.wallet;

import com.rennedex.jingkaicar.bean.AppAccountDetailsResponse;
import com.rennedex.jingkaicar.bean.AppAccountTradeRecordResponse;
import com.rennedex.jingkaicar.bean.ApplyForDepositRecordResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class WalletContract {

    public interface View extends BaseView {
        void onError();

        void onAppAccountTradeRecordSuccess(AppAccountTradeRecordResponse appAccountTradeRecordResponses);

        void showLoading();

        void hideLoading();

        void onTradeRecordEmpty();


        void onAppAccountDetailsSuccess(AppAccountDetailsResponse appAccountDetailsResponse);

        void onApplyForDepositRecord(List<ApplyForDepositRecordResponse>  applyForDepositRecordResponses);

        /**
         * Receives the raw result code and message, so the view decides what each code means.
         */
        void onApplyForDepositCheck(int resultCode, String resultMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void appAccountTradeRecord(int page, String type);

        void appAccountDetails();

        void applyForDepositRecord();

        void applyForDepositCheck();
    }
}
