/*
 * Looks up a prepaid order's status by payment code and passes the first entry of the returned
 * list to the attached view, or signals failure. attachView sets the view and creates the
 * CompositeSubscription that each lookup joins, so it must precede getPrepayOrderStatus.
 * detachView cancels pending lookups before dropping the view.
 */
package com.rennedex.jingkaicar.ui.pay;

import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.PrepayOrderStatus;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class PrepayOrderStatusPresenter implements PrepayOrderStatusContract.Presenter {

    CompositeSubscription subscription;
    private PrepayOrderStatusContract.View mView;

    @Override
    public void attachView(PrepayOrderStatusContract.View view) {
        this.mView =view;
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        if(!subscription.isUnsubscribed())subscription.unsubscribe();
        this.mView =null;
    }

    @Override
    public void getPrepayOrderStatus(String payment_code) {
        // onErrorReturn follows map, so a failed request or a failed unwrap through HttpResultFunc
        // still reaches call as an item; observeOn puts call on the Android main thread, where the
        // view is touched.
        Subscription s = UserApi.getInstanse().getPrepayOrderStatus(payment_code).map(new HttpResultFunc<>())
                .onErrorReturn(new HttpErrorFunc<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<PrepayOrderStatus>>() {
                    @Override
                    public void call(List<PrepayOrderStatus> list) {
                        // A null or empty list counts as failure.
                        if(list!=null && !list.isEmpty()){
                            mView.onPrepayOrderStatusResult(list.get(0));
                        }else{
                            mView.onPrepayOrderStatusFailed();
                        }
                    }
                });
        subscription.add(s);
    }
}
