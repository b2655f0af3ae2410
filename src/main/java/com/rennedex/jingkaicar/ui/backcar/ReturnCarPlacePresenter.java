/*
 * Loads return locations for a dot id, works out each one's distance from the last known device
 * location, sorts them and delivers the list to the attached view. attachView creates the
 * subscription set and must come before getReturnCarPlaceList. detachView cancels any outstanding
 * request.
 */
package com.rennedex.jingkaicar.ui.backcar;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.ReturnCarPlaceListResponse;
import com.rennedex.jingkaicar.common.MyApp;

import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class ReturnCarPlacePresenter implements ReturnCarPlaceContract.Presenter {
    private ReturnCarPlaceContract.View mView;
    private CompositeSubscription subscription;
    @Override
    public void attachView(ReturnCarPlaceContract.View view) {
        subscription = new CompositeSubscription();
        mView = view;
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getReturnCarPlaceList(String id) {
        // The origin is captured once, when the call is made; MyApp's bdLocation must already be
        // non-null here.
        final LatLng bdMapCenter = new LatLng(MyApp.getInstance().bdLocation.getLatitude(),
                MyApp.getInstance().bdLocation.getLongitude());

        // The error fallback comes before the distance map, so whatever HttpErrorFunc returns also
        // passes through it; a null or empty list skips the distance and sort steps.
        Subscription s = UserApi.getInstanse().queryReturnDotCarInfos(id).
                map(new HttpResultFunc<List<ReturnCarPlaceListResponse>>())
                .onErrorReturn(new HttpErrorFunc<List<ReturnCarPlaceListResponse>>())
                .map(new Func1<List<ReturnCarPlaceListResponse>, List<ReturnCarPlaceListResponse>>() {
                    @Override
                    public List<ReturnCarPlaceListResponse> call(List<ReturnCarPlaceListResponse> returnCarPlaceListResponses) {
                        // Fill in each dot's distance from the current location, then sort
                        if ( returnCarPlaceListResponses != null && !returnCarPlaceListResponses.isEmpty() ) {
                            for ( int i=0; i<returnCarPlaceListResponses.size(); i++ ) {
                                LatLng endLatlng = new LatLng(returnCarPlaceListResponses.get(i).getLat(), returnCarPlaceListResponses.get(i).getLng());
                                // Each entry gets DistanceUtil's straight-line distance from the
                                // captured origin to its own latitude and longitude.
                                returnCarPlaceListResponses.get(i).setDistance(DistanceUtil.getDistance(bdMapCenter, endLatlng));
                            }
                            // The order comes from ReturnCarPlaceListResponse's natural ordering,
                            // applied only after every distance has been set.
                            Collections.sort(returnCarPlaceListResponses);
                        }
                        return returnCarPlaceListResponses;
                    }
                })
                .subscribe(returnCarPlaceListResponses -> { mView.onReturnCarListResult(returnCarPlaceListResponses); });
        // Added so that detachView can cancel the request.
        subscription.add(s);
    }
}
