/*
 * Asks the server whether the signed-in user has current orders and passes the raw response body
 * to the view as text. The token is read from AccountInfo at call time; attachView must run first
 * because it creates the subscription container.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.UserApi;

import java.io.IOException;

import rx.subscriptions.CompositeSubscription;

public class GetMainBtnStatusPresenter implements GetMainBtnStatusContract.Presenter {
    private GetMainBtnStatusContract.View mView;
    private CompositeSubscription subscription;


    @Override
    public void getBtnStatus() {
        subscription.add(
                UserApi.getInstanse().checkHasCurrentOrders(AccountInfo.getInstance().token)
                        .subscribe(
                                result -> {
                                    // If reading the body fails, str stays null and the view still
                                    // gets onStatusResult(null) rather than onError.
                                    String str = null;
                                    try {
                                        // The bytes are decoded with the platform default charset,
                                        // since no charset is given to the String constructor.
                                        str = new String(result.bytes());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    mView.onStatusResult(str);
                                },
                                throwable -> {
                                    throwable.printStackTrace();
                                    mView.onError();
                                }
                        ));

    }

    @Override
    public void attachView(GetMainBtnStatusContract.View view) {
        this.mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
