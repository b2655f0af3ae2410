package com.rennedex.jingkaicar.ui.message;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.response.MessageResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Fetches one page of messages through UserApi and delivers the response to the attached view on
 * the Android main thread. attachView must run before getMessage, because it creates the
 * subscription container that each request is added to. detachView unsubscribes all pending
 * requests and drops the view.
 */
public class MessagePresenter implements MessageContract.Presenter {

    private MessageContract.View mView;
    private CompositeSubscription subscription;

    @Override
    public void attachView(MessageContract.View view) {
        mView = view;
        // A fresh container is made on each attach, because an unsubscribed CompositeSubscription
        // at once unsubscribes anything added to it later.
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void getMessage(int page) {
        subscription.add(UserApi.getInstanse().getMessageList(page)
                .map(new HttpResultFunc<MessageResponse>())
                .onErrorReturn(new HttpErrorFunc<MessageResponse>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MessageResponse>() {
                    @Override
                    public void call(MessageResponse messageResponse) {
                        // Null responses are dropped, so the view only ever receives a non-null
                        // result.
                        if (messageResponse!=null) {
                            mView.onMessageResult(messageResponse);
                        }
                    }
                }));
    }
}
