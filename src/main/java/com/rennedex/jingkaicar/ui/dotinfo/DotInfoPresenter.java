/*
 * Fetches the dot information for a branch through UserApi and hands the list to the view.
 * attachView must come first, because it creates the subscription container that getDotInfo and
 * detachView use. detachView cancels the request but keeps the view reference.
 */
package com.rennedex.jingkaicar.ui.dotinfo;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.DotInfoBean;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class DotInfoPresenter implements DotInfoContract.Presenter {
    private CompositeSubscription mSubscription;
    private DotInfoContract.View mView;


    @Override
    public void attachView(DotInfoContract.View v) {
        mSubscription = new CompositeSubscription();
        mView = v;
    }

    @Override
    public void detachView() {
        if (!mSubscription.isUnsubscribed()) mSubscription.unsubscribe();
    }

    @Override
    public void getDotInfo(String branchId) {
        mSubscription.add(UserApi.getInstanse().getDotInfo(branchId)
                .map(new HttpResultFunc<List<DotInfoBean>>())
                .onErrorReturn(new HttpErrorFunc<List<DotInfoBean>>())
                .subscribe(new Action1<List<DotInfoBean>>() {
                    @Override
                    public void call(List<DotInfoBean> dotInfoBeans) {
                        // The list reaches the view unchecked, including whatever HttpErrorFunc
                        // returns in place of an upstream error.
                        mView.onGetDotInfoResult(dotInfoBeans);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // onErrorReturn absorbs upstream errors, so this handler only sees errors
                        // raised after it, such as one thrown by onGetDotInfoResult.
                        mView.onError();
                    }
                }));
    }
}
