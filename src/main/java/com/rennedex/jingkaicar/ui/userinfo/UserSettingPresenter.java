/*
 * Uploads a new avatar file through UserApi with the cached account token and passes the result
 * string to the attached view. attachView must run before changeAvatar, because it creates the
 * subscription container the request joins.
 */
package com.rennedex.jingkaicar.ui.userinfo;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;

import java.io.File;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class UserSettingPresenter implements UserSettingContract.Presenter {
    private UserSettingContract.View view;
    private CompositeSubscription subscription;


    @Override
    public void changeAvatar(File file) {
        Subscription subAvatar = UserApi.getInstanse().changeAvatar(AccountInfo.getInstance().token, file)
                .map(new HttpResultFunc<String>())
                .onErrorReturn(new HttpErrorFunc<String>())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Errors are already mapped to a value by HttpErrorFunc before this point,
                        // so the view gets one call per upload whether it succeeded or failed.
                        view.onResult(s);
                    }
                });
        subscription.add(subAvatar);
    }

    @Override
    public void attachView(UserSettingContract.View view) {
        this.view = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        // Cancels an upload still running so onResult is not delivered after the screen is gone.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
