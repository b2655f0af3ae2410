/*
 * Submits return-cash requests and loads the return list through UserApi, passing the outcomes to
 * the attached view. Both calls add their subscription to the list that attachView creates, so
 * they must run between attachView and detachView. The submit call keeps the raw HttpResult and
 * forwards only its message, while the list call first maps the response to a list. detachView
 * cancels any requests still running.
 */
package com.rennedex.jingkaicar.ui.wallet;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.ReturnCashPledgeResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class ReturnCashPledgePresenter  implements ReturnCashPledgeContract.Presenter{
    private ReturnCashPledgeContract.View mView;
    /**
     * Holds one subscription per request started. detachView unsubscribes the active ones, then
     * clears the list and sets it to null.
     */
    private List<Subscription> mSubscriptions;

    @Override
    public void attachView(ReturnCashPledgeContract.View view) {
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
    public void applyReturnCash(String accNo, String bankName, String accountName) {
        // There is no HttpResultFunc map here, so the callback receives the whole HttpResult and
        // can read its result message.
        mSubscriptions.add(UserApi.getInstanse().applyReturnCash(accNo, bankName, accountName)
                .onErrorReturn(new HttpErrorFunc<HttpResult<String>>())
                .subscribe(new Action1<HttpResult<String>>() {
                    @Override
                    public void call(HttpResult<String> httpResult) {
                        // The error function yields null on failure and has already shown why;
                        // onError's message is about the reason list.
                        if(httpResult == null){
                            return;
                        }
                        mView.onApplyReturnCash(httpResult.getResultMsg());
                    }
                }));
    }

    @Override
    public void returnCashList() {
        mSubscriptions.add(UserApi.getInstanse().returnCashPledge()
                .map(new HttpResultFunc<List<ReturnCashPledgeResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<ReturnCashPledgeResponse>>())
                .subscribe(new Action1<List<ReturnCashPledgeResponse>>() {
                    @Override
                    public void call(List<ReturnCashPledgeResponse> returnCashPledgeResponses) {
                        // Only a null list counts as an error; an empty list still reaches
                        // onReturnCashList.
                        if(returnCashPledgeResponses == null){
                            mView.onError();
                        }else{
                            mView.onReturnCashList(returnCashPledgeResponses);
                        }
                    }
                }));
    }
}
