/*
 * Fetches recharge amount options through UserApi and reports the list or an error to the attached
 * view. attachView must come first, because it sets the view and creates the subscription list
 * that appRechargeNew appends to. detachView unsubscribes every request still running and drops
 * both the view and the list, so requests belong between those two calls.
 */
package com.rennedex.jingkaicar.ui.wallet;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.RechargeNewResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class RechargeNewPresenter implements RechargeNewContract.Presenter {
    private RechargeNewContract.View mView;
    /**
     * One entry per request started since attachView; this is null before attachView and after
     * detachView.
     */
    private List<Subscription> mSubscriptions;

    @Override
    public void attachView(RechargeNewContract.View view) {
        mView = view;
        mSubscriptions = new ArrayList<>();
    }

    @Override
    public void detachView() {
        if (mSubscriptions != null) {
            for (int i = 0; i < mSubscriptions.size(); i++) {
                Subscription subscription = mSubscriptions.get(i);
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
            mSubscriptions.clear();
        }
        mSubscriptions = null;
        mView = null;
    }

    @Override
    public void appRechargeNew() {
        mSubscriptions.add(UserApi.getInstanse().rechargeNew()
                .map(new HttpResultFunc<List<RechargeNewResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<RechargeNewResponse>>())
                .subscribe(new Action1<List<RechargeNewResponse>>() {
                    @Override
                    public void call(List<RechargeNewResponse> lists) {
                        // A null list goes to onError; any non-null list, including an empty one,
                        // goes to onAppRechargeNew.
                        if(lists == null){
                            mView.onError();
                        }else{
                            mView.onAppRechargeNew(lists);
                        }
                    }
                }));
    }
}
