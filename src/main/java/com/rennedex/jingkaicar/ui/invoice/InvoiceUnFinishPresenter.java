/*
 * Loads the orders that have no invoice yet and hands the list to the attached view. attachView
 * creates a fresh CompositeSubscription and stores the view, so it must run before
 * getUnFinishOrderList, whose request joins that set. detachView then cancels any request still
 * pending.
 */
package com.rennedex.jingkaicar.ui.invoice;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.response.InvoiceBean;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class InvoiceUnFinishPresenter implements InvoiceUnFinishedContract.Presenter{
    private InvoiceUnFinishedContract.View mView;
    /**
     * Null until attachView runs. A new set per attach means the presenter can be attached again
     * after detachView.
     */
    private CompositeSubscription subscription;
    @Override
    public void getUnFinishOrderList() {
        subscription.add(UserApi.getInstanse().getUnFinishInvoice(AccountInfo.getInstance().token)
                .map(new HttpResultFunc<List<InvoiceBean>>())
                .onErrorReturn(new HttpErrorFunc<List<InvoiceBean>>())
                .subscribe(new Action1<List<InvoiceBean>>() {
                    @Override
                    public void call(List<InvoiceBean> orders) {
                        // The list is forwarded unchecked, so the view receives null or empty
                        // results as they come.
                        mView.onGetUnFinishOrderListResult(orders);
                    }
                }));
    }

    @Override
    public void attachView(InvoiceUnFinishedContract.View view) {
        subscription = new CompositeSubscription();
        mView = view;
    }

    @Override
    public void detachView() {
        if(!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
