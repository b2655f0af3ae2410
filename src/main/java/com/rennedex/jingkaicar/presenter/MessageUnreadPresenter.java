/*
 * Fetches the unread messages through UserApi and hands the list to the view. attachView must come
 * before getMessageUnread, since it creates the subscription container that the request joins.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.MessageUnreadResponse;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class MessageUnreadPresenter implements MessageUnreadContract.Presenter {

    private MessageUnreadContract.View mView;
    private CompositeSubscription subscription;

    @Override
    public void attachView(MessageUnreadContract.View view) {
        this.mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        // The view reference is dropped, then the subscription is cancelled so no further results
        // are delivered to it.
        mView = null;
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getMessageUnread() {
        subscription.add(
                UserApi.getInstanse().getMessageUnread()
                        .map(new HttpResultFunc<List<MessageUnreadResponse>>())
                        .onErrorReturn(new HttpErrorFunc<List<MessageUnreadResponse>>())
                        .subscribe(messages -> {
                            mView.onMessageUnreadResult(messages);
                        }));
    }
}
