/*
 * Fetches the return-detail list for the current account token and hands it to the attached view.
 * The request is tracked in a subscription set that detachView cancels. attachView must run before
 * getRevertDetail, because it creates both the view reference and the CompositeSubscription that
 * the request is added to.
 */
package com.rennedex.jingkaicar.ui.backcar;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.CarRevertDetailResponse;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class GetRevertDetailPresenter implements GetRevertDetailContract.Presenter {

    private GetRevertDetailContract.View mView;
    /**
     * Recreated on every attachView; once unsubscribed, RxJava's CompositeSubscription also
     * unsubscribes anything added to it later.
     */
    private CompositeSubscription subscription;

    @Override
    public void getRevertDetail() {
        // HttpResultFunc unwraps the reply, and onErrorReturn replaces a failure with
        // HttpErrorFunc's fallback value, so subscribe has no error handler and onResult is the
        // only outlet.
        Subscription s = UserApi.getInstanse().getRevertDetail(AccountInfo.getInstance().token)
                .map(new HttpResultFunc<List<CarRevertDetailResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<CarRevertDetailResponse>>())
                .subscribe(new Action1<List<CarRevertDetailResponse>>() {
                    @Override
                    public void call(List<CarRevertDetailResponse> carRevertDetailResponse) {
                        mView.onResult(carRevertDetailResponse);
                    }
                });
        // Added so that detachView can cancel the request if the view goes away first.
        subscription.add(s);
    }

    @Override
    public void attachView(GetRevertDetailContract.View view) {
        subscription = new CompositeSubscription();
        mView = view;
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
