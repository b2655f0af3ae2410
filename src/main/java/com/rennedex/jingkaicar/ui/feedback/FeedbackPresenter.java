/*
 * Sends feedback for the logged-in account's token and reports the outcome to the attached view.
 * commitAdvice shows loading, starts the API call, and keeps the subscription so detachView can
 * cancel it. attachView must run before commitAdvice, and detachView unsubscribes before nulling
 * the view, so a late response cannot reach a cleared view.
 */
package com.rennedex.jingkaicar.ui.feedback;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.BranchApi;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.bean.HttpResult;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FeedbackPresenter implements FeedbackContract.Presenter {

    private Subscription mSubscription;
    private FeedbackContract.View mView;

    @Override
    public void commitAdvice(String appContent, String appPhone) {
        mView.showLoading();
        // onErrorReturn replaces an upstream error with HttpErrorFunc's value so the callback
        // still runs. observeOn delivers that value on the Android main thread, where the view
        // callbacks touch widgets.
        mSubscription = BranchApi.getInstanse().appCommitAdvice(AccountInfo.getInstance().token, appContent, appPhone)
                .onErrorReturn(new HttpErrorFunc<HttpResult<String>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HttpResult<String>>() {
                    @Override
                    public void call(HttpResult<String> stringHttpResult) {
                        // A null result is reported as a failure with no message, so the view
                        // falls back to its default text.
                        if (stringHttpResult == null) {
                            mView.onFailed(null);
                        } else if (stringHttpResult.getResultCode() == 0) {
                            mView.onSuccess(stringHttpResult.getResultMsg());
                        } else {
                            mView.onFailed(stringHttpResult.getResultMsg());
                        }
                        // hideLoading runs after either outcome.
                        mView.hideLoading();
                    }
                });

    }

    @Override
    public void attachView(FeedbackContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // The subscription is left alone if it has already finished or been cancelled.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
        mView = null;
    }
}
