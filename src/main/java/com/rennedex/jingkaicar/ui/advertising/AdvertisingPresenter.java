/*
 * Fetches ad entries for a display position from UserApi, unwraps the response with HttpResultFunc
 * and passes the list or an error to the attached view. The subscription for each request goes
 * into one CompositeSubscription, created with the presenter. detachView unsubscribes it.
 */
package com.rennedex.jingkaicar.ui.advertising;

import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.AdAliveInfo;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AdvertisingPresenter implements AdvertisingContract.Presenter {

    private AdvertisingContract.View mView;
    /**
     * Created only once. An unsubscribed CompositeSubscription unsubscribes anything added to it
     * later, and attachView does not renew it.
     */
    private CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(AdvertisingContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getAdAliveInfo(String showPosition) {
        Subscription subscribe = UserApi.getInstanse()
                .getAdAliveInfo(showPosition)
                .map(new HttpResultFunc<List<AdAliveInfo>>())
                .subscribe(new Subscriber<List<AdAliveInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetAdAliveInfoError();
                    }

                    @Override
                    public void onNext(List<AdAliveInfo> adAliveInfos) {
                        mView.onAdAliveInfoResult(adAliveInfos);
                    }
                });
        subscription.add(subscribe);
    }
}
