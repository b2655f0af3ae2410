/*
 * Fetches the user's profile through UserApi with the cached account token and delivers the list
 * to the attached view. attachView must run first, since it creates the CompositeSubscription each
 * request is added to. detachView clears the view and unsubscribes all pending requests.
 */
package com.rennedex.jingkaicar.ui.userinfo;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.UserInfoRespone;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class UserInfoPresenter implements UserInfoContract.Presenter {
    private UserInfoContract.View mView;
    private CompositeSubscription subscription;
    @Override
    public void attachView(UserInfoContract.View view) {
        mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        mView = null;
        // Unsubscribing cancels requests still in flight so their callbacks do not reach the
        // cleared view.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getSimpleAllInfo() {
        // HttpResultFunc unwraps the response body and HttpErrorFunc supplies a replacement value
        // on error. The stream therefore does not end in onError, and the subscriber's call
        // handles both outcomes.
        Subscription subInfo = UserApi.getInstanse().getUserInfo(AccountInfo.getInstance().token)
                .map(new HttpResultFunc<List<UserInfoRespone>>())
                .onErrorReturn(new HttpErrorFunc<List<UserInfoRespone>>())
                .subscribe(new Action1<List<UserInfoRespone>>() {
                    @Override
                    public void call(List<UserInfoRespone> list) {
                        mView.onUserInfoResult(list);
                    }
                });
        subscription.add(subInfo);
    }

    @Override
    public void getUserAllInfo() {
        // Same pipeline against the detail endpoint, reporting through the same onUserInfoResult
        // callback.
        Subscription subInfo = UserApi.getInstanse().getUserInfoDetail(AccountInfo.getInstance().token)
                .map(new HttpResultFunc<List<UserInfoRespone>>())
                .onErrorReturn(new HttpErrorFunc<List<UserInfoRespone>>())
                .subscribe(new Action1<List<UserInfoRespone>>() {
                    @Override
                    public void call(List<UserInfoRespone> list) {
                        mView.onUserInfoResult(list);
                    }
                });
        subscription.add(subInfo);
    }
}
