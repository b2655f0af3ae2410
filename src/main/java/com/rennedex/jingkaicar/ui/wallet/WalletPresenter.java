/*
 * Loads wallet data through UserApi for an attached view: trade records, account details, deposit
 * application records and a deposit check. Each request's subscription is added to a list that
 * attachView creates and detachView cancels and discards, so requests belong between those two
 * calls. List responses pass through HttpResultFunc and then onErrorReturn, and each callback
 * turns a null result into onError. The deposit check skips the map and forwards the code and
 * message of the raw HttpResult.
 */
package com.rennedex.jingkaicar.ui.wallet;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.AppAccountDetailsResponse;
import com.rennedex.jingkaicar.bean.AppAccountTradeRecordResponse;
import com.rennedex.jingkaicar.bean.ApplyForDepositRecordResponse;
import com.rennedex.jingkaicar.bean.HttpResult;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class WalletPresenter implements WalletContract.Presenter {
    private WalletContract.View mView;
    /**
     * Subscriptions of the requests started since attachView. detachView unsubscribes the active
     * ones, clears the list and sets it to null.
     */
    private List<Subscription> mSubscriptions;

    @Override
    public void attachView(WalletContract.View view) {
        mView = view;
        mSubscriptions = new ArrayList<>();
    }

    @Override
    public void detachView() {
        if (mSubscriptions != null) {
            for (int i = 0; i < mSubscriptions.size(); i++) {
                Subscription subscription = mSubscriptions.get(i);
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
            mSubscriptions.clear();
        }
        mSubscriptions = null;
        mView = null;
    }

    @Override
    public void appAccountTradeRecord(final int page, final String type) {
        // Sends the stored account token with the page and type filter. showLoading is not called
        // in this method, but hideLoading runs first on every outcome.
        mSubscriptions.add(UserApi.getInstanse().appAccountTradeRecord(AccountInfo.getInstance().token, page, type)
                        .map(new HttpResultFunc<List<AppAccountTradeRecordResponse>>())
                        .onErrorReturn(new HttpErrorFunc<List<AppAccountTradeRecordResponse>>())
                        .subscribe(new Action1<List<AppAccountTradeRecordResponse>>() {
                            @Override
                            public void call(List<AppAccountTradeRecordResponse> appAccountTradeRecordResponses) {
                                mView.hideLoading();
                                // There are three outcomes: null becomes onError, an empty list
                                // becomes onTradeRecordEmpty, and otherwise only element 0 is
                                // passed on. For example, a list of three records delivers only
                                // the first one.
                                if (appAccountTradeRecordResponses == null) {
                                    mView.onError();
                                } else if (appAccountTradeRecordResponses.isEmpty()) {
                                    mView.onTradeRecordEmpty();
                                } else {
                                    mView.onAppAccountTradeRecordSuccess(appAccountTradeRecordResponses.get(0));
                                }
                            }
                        })
        );
    }

    @Override
    public void appAccountDetails() {
        // Unlike the trade-record request, this request passes no token.
        mSubscriptions.add(UserApi.getInstanse().appAccountDetails()
                .map(new HttpResultFunc<List<AppAccountDetailsResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<AppAccountDetailsResponse>>())
                .subscribe(new Action1<List<AppAccountDetailsResponse>>() {
                    @Override
                    public void call(List<AppAccountDetailsResponse> appAccountDetailsResponses) {
                        if(appAccountDetailsResponses==null || appAccountDetailsResponses.isEmpty()){
                            mView.onError();
                        }else{
                            // Uses the first element; an empty list is reported as an error above.
                            mView.onAppAccountDetailsSuccess(appAccountDetailsResponses.get(0));
                        }
                    }
                }));

    }

    @Override
    public void applyForDepositRecord() {
        mSubscriptions.add(UserApi.getInstanse().applyForDepositRecord()
                .map(new HttpResultFunc<List<ApplyForDepositRecordResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<ApplyForDepositRecordResponse>>())
                .subscribe(new Action1<List<ApplyForDepositRecordResponse>>() {
                    @Override
                    public void call(List<ApplyForDepositRecordResponse> applyForDepositRecordResponses) {
                        // Only null counts as an error; an empty record list is forwarded like any
                        // other.
                        if(applyForDepositRecordResponses == null){
                            mView.onError();
                        }else{
                            mView.onApplyForDepositRecord(applyForDepositRecordResponses);
                        }
                    }
                }));
    }

    @Override
    public void applyForDepositCheck() {
        // The raw HttpResult is kept without mapping, so both the result code and the message
        // reach the view.
        mSubscriptions.add(UserApi.getInstanse().applyForDepositCheck()
                .onErrorReturn(new HttpErrorFunc<HttpResult<String>>())
                .subscribe(new Action1<HttpResult<String>>() {
                    @Override
                    public void call(HttpResult<String> stringHttpResult) {
                        // If failure yields null, it is reported as an error.
                        if (stringHttpResult == null) {
                            mView.onError();
                            return;
                        }
                        mView.onApplyForDepositCheck(stringHttpResult.getResultCode(), stringHttpResult.getResultMsg());
                    }
                }));
    }
}
