/*
 * Requests either the invoice record list or one record's detail through UserApi, using the
 * current AccountInfo token, and passes each result list to the matching view callback. Every
 * request is added to one CompositeSubscription that attachView creates. attachView must therefore
 * be called before either request, and detachView cancels all pending requests together.
 */
package com.rennedex.jingkaicar.ui.invoice;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.response.InvoiceHistoryBean;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class InvoiceHistoryRecordPresenter implements InvoiceHistoryRecordContract.Presenter {

    private InvoiceHistoryRecordContract.View mView;
    /**
     * Replaced on each attachView. Once a CompositeSubscription is unsubscribed, RxJava 1
     * unsubscribes anything added to it later at once, so requests made after detachView need a
     * new attachView.
     */
    private CompositeSubscription subscription;


    @Override
    public void InvoiceHistoryRecordList() {
        subscription.add(UserApi.getInstanse().getInvoiceHistoryRecord(AccountInfo.getInstance().token).map(new HttpResultFunc<List<InvoiceHistoryBean>>())
                .onErrorReturn(new HttpErrorFunc<List<InvoiceHistoryBean>>()).subscribe(new Action1<List<InvoiceHistoryBean>>() {
                    @Override
                    public void call(List<InvoiceHistoryBean> invoiceHistoryBeanList) {
                        mView.onInvoiceHistoryRecordResult(invoiceHistoryBeanList);
                    }
                }));
    }

    @Override
    public void InvoiceHistoryRecordDetail(String billId) {
        // The token is read when the request is made. HttpResultFunc unwraps the response, and
        // failures go through HttpErrorFunc, whose result reaches the same detail callback.
        subscription.add(UserApi.getInstanse().getInvoiceHistoryRecordDetail(AccountInfo.getInstance().token,billId).map(new HttpResultFunc<List<InvoiceHistoryBean>>())
                .onErrorReturn(new HttpErrorFunc<List<InvoiceHistoryBean>>()).subscribe(new Action1<List<InvoiceHistoryBean>>() {
                    @Override
                    public void call(List<InvoiceHistoryBean> invoiceHistoryBeanList) {
                        mView.onInvoiceHistoryRecordDetailResult(invoiceHistoryBeanList);
                    }
                }));
    }


    @Override
    public void attachView(InvoiceHistoryRecordContract.View view) {
        subscription = new CompositeSubscription();
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
