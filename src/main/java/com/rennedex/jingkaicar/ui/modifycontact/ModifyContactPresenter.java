package com.rennedex.jingkaicar.ui.modifycontact;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Sends the edited emergency contact, with the stored account token, to UserApi and hands the
 * outcome to the attached view. attachView must come first, because the callback reports through
 * the view it sets. detachView unsubscribes pending updates before dropping the view.
 */
public class ModifyContactPresenter implements ModifyContactContract.Presenter {
    private ModifyContactContract.View mView;
    private CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void modifyContact(String name, String phone) {
        // The token is read from AccountInfo when the call is made, so the request uses whichever
        // session is current at that moment.
        subscription.add(UserApi.getInstanse()
                .updateContact(AccountInfo.getInstance().token, name, phone)
                .map(new HttpResultFunc<String>())
                .onErrorReturn(new HttpErrorFunc<String>())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                        // success hands on the answer's value ("" when it has none); an error hands on null
                        mView.onModifyResult(string);
                    }
                }));
    }

    @Override
    public void attachView(ModifyContactContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing first stops a pending response from reaching the view after it has been
        // cleared.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mView = null;
    }
}
