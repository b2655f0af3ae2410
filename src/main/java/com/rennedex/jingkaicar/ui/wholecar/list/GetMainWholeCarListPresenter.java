/*
 * Loads the whole-car list through UserApi and hands it to the attached view, wrapped in loading
 * indicators. attachView sets the view and a fresh CompositeSubscription that getWholeCarList adds
 * to. detachView unsubscribes that composite, which also cancels the request if it is still
 * running.
 */
package com.rennedex.jingkaicar.ui.wholecar.list;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class GetMainWholeCarListPresenter implements GetMainWholeCarListContract.Presenter {
    private GetMainWholeCarListContract.View mView;
    private CompositeSubscription subscription;

    @Override
    public void getWholeCarList() {
        // This calls showLoading before the request starts.
        mView.showLoading();
        // Results are observed on the Android main thread, where view updates must happen. A null
        // list goes to onWholeCarListError.
        subscription.add(UserApi.getInstanse().searchWholeCarList()
                .map(new HttpResultFunc<List<WholeCarBean>>())
                .onErrorReturn(new HttpErrorFunc<List<WholeCarBean>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<WholeCarBean>>() {
                    @Override
                    public void call(List<WholeCarBean> subjectsBeen) {
                        if(subjectsBeen == null){
                            mView.onWholeCarListError();
                        }else{
                            mView.onWholeCarList(subjectsBeen);
                        }
                        // hideLoading runs after either outcome, so the indicator shown before the
                        // request is dismissed once a value arrives.
                        mView.hideLoading();
                    }
                })
        );
    }


    @Override
    public void attachView(GetMainWholeCarListContract.View view) {
        mView = view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
