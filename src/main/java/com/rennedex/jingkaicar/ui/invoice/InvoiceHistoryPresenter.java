/*
 * Fetches invoice history through UserApi and hands the resulting list to the attached view's
 * onGetHistoryResult. attachView must come before getHistory so the callback has a view, and
 * detachView cancels the request.
 */
package com.rennedex.jingkaicar.ui.invoice;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.InvoiceHistoryInfo;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class InvoiceHistoryPresenter implements InvoiceHistoryContract.Presenter {

    private InvoiceHistoryContract.View mView;
    /**
     * Only the most recent getHistory request is kept here, so detachView cancels just that one.
     */
    private Subscription subscription;

    @Override
    public void getHistory() {
        // HttpResultFunc turns the API response into the list. onErrorReturn passes failures
        // through HttpErrorFunc, so whatever HttpErrorFunc returns reaches the view through the
        // same callback.
        subscription = UserApi.getInstanse().getInvoiceHistory().map(new HttpResultFunc<List<InvoiceHistoryInfo>>())
                .onErrorReturn(new HttpErrorFunc<List<InvoiceHistoryInfo>>()).subscribe(new Action1<List<InvoiceHistoryInfo>>() {
                    @Override
                    public void call(List<InvoiceHistoryInfo> histories) {
                        mView.onGetHistoryResult(histories);
                    }
                });
    }

    @Override
    public void attachView(InvoiceHistoryContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
