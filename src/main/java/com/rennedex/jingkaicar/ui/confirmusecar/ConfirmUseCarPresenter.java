/*
 * Submits a car order through UserApi with the stored account token and passes the first response
 * item to the view. attachView must run before confirmCar and detachView, because it creates the
 * subscription container both use. detachView cancels pending requests but keeps the view
 * reference.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.ConfirmCommitOrderResponse;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ConfirmUseCarPresenter implements ConfirmUseCarContract.Presenter {

    private ConfirmUseCarContract.View mView;
    private CompositeSubscription subscription;

    @Override
    public void attachView(ConfirmUseCarContract.View v) {
        mView = v;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void confirmCar(String brandId, String tStart, String tEnd, String dotId, String rDotId,boolean IsInsured,String remark) {
        // The token is read from AccountInfo at call time and passed between the pickup dot id and
        // the return dot id, in the order confirmCommitOrder takes them.
        subscription.add(UserApi.getInstanse().confirmCommitOrder(brandId,tStart,tEnd,dotId,AccountInfo.getInstance().token,rDotId,IsInsured,remark)
                .map(new HttpResultFunc<List<ConfirmCommitOrderResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<ConfirmCommitOrderResponse>>())
                .subscribe(new Action1<List<ConfirmCommitOrderResponse>>() {
                    @Override
                    public void call(List<ConfirmCommitOrderResponse> confirmCommitOrderResponses) {
                        // onErrorReturn replaces an error with HttpErrorFunc's value. The view
                        // gets null for a null or empty list and otherwise the first element. With
                        // no observeOn, onResult runs on whatever thread the request emits on.
                        mView.onResult(confirmCommitOrderResponses != null && confirmCommitOrderResponses.size() > 0
                                ? confirmCommitOrderResponses.get(0) : null);
                    }
                }));
    }
}
