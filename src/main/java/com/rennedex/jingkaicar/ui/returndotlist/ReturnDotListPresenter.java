/*
 * Computes each branch point's distance from the car, sorts the list in place, and tells the
 * attached view when done. The work runs on an io scheduler and the callback on the Android main
 * thread. Each request is kept in a CompositeSubscription that attachView creates and detachView
 * cancels, so attachView has to run before orderByDistance.
 */
package com.rennedex.jingkaicar.ui.returndotlist;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.bean.BranchDotInfo;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ReturnDotListPresenter implements ReturnDotListContract.Presenter {

    private ReturnDotListContract.View mView;
    private CompositeSubscription mSubscription;

    @Override
    public void orderByDistance(final List<BranchDotInfo> dataSet, final LatLng carPos) {
        mSubscription.add(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // With no car position, or with a null or empty list, nothing is changed, but the
                // signal below is still sent so the view refreshes.
                if (carPos != null && dataSet != null && dataSet.size() > 0) {
                    // 计算车与网点距离
                    for (int i = 0; i < dataSet.size(); i++) {
                        BranchDotInfo item = dataSet.get(i);
                        LatLng endPos = new LatLng(item.getLat(),item.getLng());
                        double distance = DistanceUtil.getDistance(carPos, endPos);
                        // Stores the distance on the item itself, so the caller's list sees it
                        // directly.
                        item.setDistance(distance);
                    }
                    // Sorts by BranchDotInfo's natural ordering, rearranging the caller's list in
                    // place.
                    Collections.sort(dataSet);
                }
                // The emitted empty string only signals completion; the subscriber never reads its
                // value.
                subscriber.onNext("");
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(new HttpErrorFunc<String>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Added to mSubscription, so detachView cancels it before mView is cleared.
                        mView.onOrderByDistance();
                    }
                }));
    }

    @Override
    public void attachView(ReturnDotListContract.View view) {
        mView = view;
        mSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        mView = null;
    }
}
