/*
 * Loads coupons through UserApi and reports them to the view on the Android main thread, bracketed
 * by showLoading and hideLoading. attachView creates the subscription container and view reference
 * that searchCoupons needs. detachView cancels pending work and nulls both, so searchCoupons after
 * detach would throw.
 */
package com.rennedex.jingkaicar.ui.couponlist;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.Coupon;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CouponListPresenter implements CouponListContract.Presenter {

    private CouponListContract.View mView;
    private CompositeSubscription subscription;

    @Override
    public void attachView(CouponListContract.View v) {
        mView = v;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        // The null check lets detachView run twice, or before attachView, without throwing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
        mView = null;
    }

    @Override
    public void searchCoupons() {
        mView.showLoading();
        subscription.add(UserApi.getInstanse()
                .searchCoupons()
                .map(new HttpResultFunc<List<Coupon>>())
                .onErrorReturn(new HttpErrorFunc<List<Coupon>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Coupon>>() {
                    @Override
                    public void call(List<Coupon> coupons) {
                        // A null list goes to onError, and any other list, even an empty one, goes
                        // to onSearchCouponsResult. hideLoading runs in both cases, after the
                        // result.
                        if (coupons == null) {
                            mView.onError();
                        } else {
                            mView.onSearchCouponsResult(coupons);
                        }
                        mView.hideLoading();
                    }
                }));
    }
}
