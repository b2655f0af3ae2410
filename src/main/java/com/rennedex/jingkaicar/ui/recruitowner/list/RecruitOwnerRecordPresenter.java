/*
 * Fetches one page of records from UserApi as an Rx observable. It turns the HTTP result into a
 * record list, sends failures through HttpErrorFunc, and hands the outcome to the attached view on
 * the main thread. attachView must be called first, because it sets the view and creates the
 * CompositeSubscription that every request is added to. detachView unsubscribes that composite, so
 * pending responses no longer reach the view.
 */
package com.rennedex.jingkaicar.ui.recruitowner.list;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RecruitOwnerRecordPresenter implements RecruitOwnerRecordContract.Presenter {

    private RecruitOwnerRecordContract.View mView;
    private CompositeSubscription subscription;

    @Override
    public void getRecruitOwnerRecord(int page) {
        // The loading dialog is shown as soon as the request is sent, and closed when the
        // result arrives.
        mView.showLoading();
        subscription.add(UserApi.getInstanse().escrowIntentionList(page)
                .map(new HttpResultFunc<List<RecruitOwnerRecordBean>>())
                .onErrorReturn(new HttpErrorFunc<List<RecruitOwnerRecordBean>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<RecruitOwnerRecordBean>>() {
                               @Override
                               public void call(List<RecruitOwnerRecordBean> resultBean) {
                                   // Only a null list counts as an error. Any non-null list, even
                                   // an empty one, goes to onRecruitOwnerRecordResult, which
                                   // chooses between the empty layout and a page rollback.
                                   // hideLoading follows either callback.
                                   if (resultBean == null) {
                                       mView.onRecruitOwnerRecordError();
                                   } else {
                                       mView.onRecruitOwnerRecordResult(resultBean);
                                   }
                                   mView.hideLoading();
                               }
                           }
                )
        );
    }

    @Override
    public void attachView(RecruitOwnerRecordContract.View view) {
        this.mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        // Once unsubscribed, a CompositeSubscription at once unsubscribes anything added later, so
        // a request made after detaching delivers nothing.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
