/*
 * Runs the three phone-change requests for the view, each sending the token from AccountInfo. Each
 * request maps its HttpResult with HttpResultFunc, turns errors into a value with HttpErrorFunc,
 * and passes the resulting string to the matching view callback. attachView must come first,
 * because it creates the CompositeSubscription every request joins. detachView cancels whatever is
 * still pending.
 */
package com.rennedex.jingkaicar.ui.userinfo;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ChangePhoneNoPresenter implements ChangePhoneNoContract.Presenter {

    ChangePhoneNoContract.View view;
    private CompositeSubscription subscription;

    @Override
    public void getOldNum() {
        // No observeOn is applied, so the view callback runs on the thread the UserApi Observable
        // emits on.
        subscription.add(UserApi.getInstanse().getOldPhoneVerifyCode(AccountInfo.getInstance().token)
                .map(new HttpResultFunc<String>())
                .onErrorReturn(new HttpErrorFunc<String>())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                        view.onOldCodeResult(string);
                    }
                }));
    }

    @Override
    public void getNewNum(String newNum) {
        subscription.add(UserApi.getInstanse().getNewPhoneVerifyCode(newNum,AccountInfo.getInstance().token)
                .map(new HttpResultFunc<String>())
                .onErrorReturn(new HttpErrorFunc<String>())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                        view.onNewCodeResult(string);
                    }
                }));
    }

    @Override
    public void changePhoneNum(String newPhone, String oldCode, String newCode) {
        // The arguments go as token, new phone, old code, new code, which differs from this
        // method's own parameter order.
        subscription.add(UserApi.getInstanse().changePhoneNum(AccountInfo.getInstance().token,newPhone,oldCode,newCode)
                .map(new HttpResultFunc<String>())
                .onErrorReturn(new HttpErrorFunc<String>())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                        view.onChangeResult(string);
                    }
                }));
    }

    @Override
    public void attachView(ChangePhoneNoContract.View view) {
        subscription = new CompositeSubscription();
        this.view = view;
    }

    @Override
    public void detachView() {
        // The check avoids unsubscribing twice. The object is kept, so a request added after
        // detach is unsubscribed as soon as it is added.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
