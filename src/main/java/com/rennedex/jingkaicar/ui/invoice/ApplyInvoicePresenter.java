/*
 * Makes the two invoice network calls for the activity and passes their results back to the view.
 * attachView must come first, because it creates the subscription container that every request is
 * added to. Each request runs through HttpResultFunc and HttpErrorFunc before the view callback,
 * and detachView unsubscribes whatever is still pending.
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

public class ApplyInvoicePresenter implements ApplyInvoiceContract.Presenter {

    private ApplyInvoiceContract.View mView;
    /**
     * Created anew on each attachView; after detachView it is unsubscribed, and any subscription
     * added later is unsubscribed right away.
     */
    private CompositeSubscription subscription;

    @Override
    public void getUserInvoiceContent() {
        // Uses the current account token. onErrorReturn swaps a failure for whatever HttpErrorFunc
        // returns, so the view callback runs on error too, instead of the stream ending in
        // onError.
        subscription.add(UserApi.getInstanse().getUserInvoiceContent(AccountInfo.getInstance().token)
                .map(new HttpResultFunc<List<InvoiceHistoryBean>>())
                .onErrorReturn(new HttpErrorFunc<List<InvoiceHistoryBean>>())
                .subscribe(new Action1<List<InvoiceHistoryBean>>() {
                    @Override
                    public void call(List<InvoiceHistoryBean> liveMessages) {
                        mView.onUserInvoiceContentResult(liveMessages);
                    }
                }));
    }

    @Override
    public void applyInvoice(String invoiceType, String type, String amount, String title, String email, String recipients, String address, String telphone,String idnoOfTaxpayer,List<String> ordersId) {
        // The arguments go to the API in the same order they arrive, all as strings apart from the
        // order id list.
        subscription.add(UserApi.getInstanse().getApplyInvoice(AccountInfo.getInstance().token,invoiceType,type,amount, title,email, recipients,address,telphone,idnoOfTaxpayer,ordersId)
                .map(new HttpResultFunc<String>())
                .onErrorReturn(new HttpErrorFunc<String>())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String liveMessages) {
                        mView.onApplyInvoiceResult(liveMessages);
                    }
                }));
    }


    @Override
    public void attachView(ApplyInvoiceContract.View mvpView) {
        subscription = new CompositeSubscription();
        mView = mvpView;
    }

    @Override
    public void detachView() {
        // The check stops a second detach from unsubscribing again. mView is kept, but no callback
        // runs once the subscriptions are gone.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
