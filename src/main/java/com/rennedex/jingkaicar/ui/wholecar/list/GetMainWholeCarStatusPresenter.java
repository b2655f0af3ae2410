/*
 * Asks the server whether the current account has whole-car orders and passes the raw response
 * body text to the view. It sends the stored token and subscribes with separate success and
 * failure actions rather than the shared error function. The subscription is kept in a
 * CompositeSubscription that attachView creates and detachView unsubscribes.
 */
package com.rennedex.jingkaicar.ui.wholecar.list;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.UserApi;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class GetMainWholeCarStatusPresenter implements GetMainWholeCarStatusContract.Presenter {
    private GetMainWholeCarStatusContract.View mView;
    private CompositeSubscription subscription;

    @Override
    public void getWholeCarStatus() {
        subscription.add(UserApi.getInstanse().checkHasWholeCarOrders(AccountInfo.getInstance().token)
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        // This stays null if reading the body throws, so the view then receives
                        // null instead of onError.
                        String str = null;
                        try {
                            // Decodes the bytes with the platform's default charset.
                            str = new String(responseBody.bytes());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mView.onWholeCarStatusResult(str);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.onError();
                    }
                }));
    }


    @Override
    public void attachView(GetMainWholeCarStatusContract.View view) {
        mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
