package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.BranchApi;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.bean.ShareInvite;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The view is set in the constructor, so attachView is optional.
 */
public class ShareInvitePresenter implements ShareInviteContract.Presenter {

    private ShareInviteContract.View mView;
    private Subscription subscription;

    public ShareInvitePresenter(ShareInviteContract.View view) {
        mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void attachView(ShareInviteContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Only the subscription from the last getShareData call is cancelled here; each call
        // cancels the previous one before replacing the field.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getShareData() {
        // Replaces the composite from the constructor with this request's subscription.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = BranchApi.getInstanse().getShareInviteData(AccountInfo.getInstance().token)
                .map(new HttpResultFunc<List<ShareInvite>>())
                .onErrorReturn(new HttpErrorFunc<List<ShareInvite>>())
                .map(list -> {
                    // A non-empty list is delivered here; an empty or null list is delivered
                    // in subscribe, so the view gets each result once.
                    if (list != null && !list.isEmpty()) {
                        mView.onGetShareDataResult(list);
                    }
                    return list;
                })
                .subscribe(list -> {
                    if (list == null || list.isEmpty()) {
                        mView.onGetShareDataResult(list);
                    }
                });
    }
}
