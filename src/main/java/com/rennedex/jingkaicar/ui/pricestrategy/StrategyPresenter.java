/*
 * Fetches the pricing strategy for a token and forwards the mapped response to the view.
 * attachView must run first because it creates the CompositeSubscription that getStrategy adds to.
 */
package com.rennedex.jingkaicar.ui.pricestrategy;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.GetStrategyResponse;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 功能描述：计价规则
 */

public class StrategyPresenter implements StrategyContract.Presenter{
    private StrategyContract.View mView;
    private CompositeSubscription subscription;
    @Override
    public void attachView(StrategyContract.View view) {
        this.mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels any pending strategy request. The field is not null-checked here,
        // so attachView must have run before detachView.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getStrategy(String token) {
        // HttpResultFunc maps the raw response to GetStrategyResponse. onErrorReturn replaces a
        // stream error with a value, so errors also reach onStrategyResult rather than an error
        // path.
        subscription.add(UserApi.getInstanse().getStrategy(token)
                .map(new HttpResultFunc<GetStrategyResponse>())
                .onErrorReturn(new HttpErrorFunc<GetStrategyResponse>())
                .subscribe(new Action1<GetStrategyResponse>() {
                    @Override
                    public void call(GetStrategyResponse response) {
                        mView.onStrategyResult(response);
                    }
                }));
    }
}
