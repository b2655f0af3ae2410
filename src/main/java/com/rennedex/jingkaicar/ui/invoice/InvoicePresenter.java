/*
 * Fetches the billable invoice fee and submits invoice requests through UserApi, each carrying the
 * token from AccountInfo. Every request is unwrapped by HttpResultFunc, has errors replaced by
 * HttpErrorFunc's fallback value, and reports to the attached view. Each subscription joins one
 * CompositeSubscription, so detachView cancels all pending requests. attachView must be called
 * before any request, because every callback uses mView.
 */
package com.rennedex.jingkaicar.ui.invoice;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class InvoicePresenter implements InvoiceContract.Presenter{
    private InvoiceContract.View mView;
    /**
     * Created once with the presenter and never replaced. Once detachView unsubscribes it,
     * RxJava's CompositeSubscription immediately unsubscribes anything added later, so a detached
     * instance runs no further requests.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    @Override
    public void getBillFee() {
        subscription.add(UserApi.getInstanse().getOpenBillFee(AccountInfo.getInstance().token)
                .map(new HttpResultFunc<List<Float>>())
                .onErrorReturn(new HttpErrorFunc<List<Float>>())
                .subscribe(new Action1<List<Float>>() {
                    @Override
                    public void call(List<Float> result) {
                        // Only the first fee in the list is passed on; a null or empty list
                        // reaches the view as null.
                        mView.onGetBillFeeResult((result!=null&&result.size()>0)?result.get(0):null);
                    }
                }));
    }

    @Override
    public void confirmBillFee(int type, String invoiceTitle, String taxNumber, String sendAddr,
                               String linkTel,String bankName,String bankAccount) {
        // The token is placed between taxNumber and sendAddr in the call, and the server's string
        // result goes to onConfirmResult unchanged.
        subscription.add(UserApi.getInstanse().confirmOpenBill(type, invoiceTitle, taxNumber, AccountInfo.getInstance()
                        .token, sendAddr, linkTel,bankName,bankAccount)
                .map(new HttpResultFunc<String>())
                .onErrorReturn(new HttpErrorFunc<String>())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        mView.onConfirmResult(result);
                    }
                }));
    }

    @Override
    public void confirmBillFeeNew(String orderIds, String invoiceTitle, String taxNumber,
                                  String email, String sendAddr, String linkTel,
                                  String linkName, String ptElecDndTaxFlag,
                                  String ptEleceTaxNum) {
        // Same pipeline as confirmBillFee, but the request carries an orderIds string, email,
        // contact name and two further tax fields. Both confirm methods report through
        // onConfirmResult.
        subscription.add(UserApi.getInstanse().confirmOpenBillNew(orderIds, invoiceTitle, taxNumber, email
                        , AccountInfo.getInstance()
                                .token, sendAddr, linkTel,linkName, ptElecDndTaxFlag,ptEleceTaxNum)
                .map(new HttpResultFunc<String>())
                .onErrorReturn(new HttpErrorFunc<String>())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        mView.onConfirmResult(result);
                    }
                }));
    }

    @Override
    public void attachView(InvoiceContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // The check skips a repeat unsubscribe when detachView runs more than once.
        if(!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
