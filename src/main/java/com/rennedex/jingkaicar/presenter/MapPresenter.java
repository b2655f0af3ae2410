/*
 * Loads all branch points, measures each one's distance from the app's last known location, sorts
 * them, and gives the sorted list to the view. The view can come from the constructor or
 * attachView; only the latest request's subscription is kept for detachView to cancel.
 */
package com.rennedex.jingkaicar.presenter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.rennedex.jingkaicar.api.BranchApi;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.common.MyApp;

import java.util.Collections;
import java.util.List;

import rx.Subscription;

public class MapPresenter implements MapContract.Presenter {

    private MapContract.View mView;
    private Subscription subscription;

    public MapPresenter(MapContract.View view) {
        mView = view;
    }

    /**
     * 获取网点列表，并按与当前位置的距离排序
     */
    @Override
    public void getBranchList() {
        // With no location yet, nothing is requested and the view hears nothing, including no
        // hideLoading call.
        if (MyApp.getInstance().bdLocation == null) return;
        final LatLng startLatLng = new LatLng(MyApp.getInstance().bdLocation.getLatitude(),
                MyApp.getInstance().bdLocation.getLongitude());
        subscription = BranchApi.getInstanse().getBranchList()
                .map(new HttpResultFunc<List<BranchDotInfo>>())
                .onErrorReturn(new HttpErrorFunc<List<BranchDotInfo>>())
                .map(list -> {
                    if (list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            final LatLng endLatLng = new LatLng(list.get(i).getLat(), list.get(i).getLng());
                            list.get(i).setDistance(DistanceUtil.getDistance(startLatLng, endLatLng));
                        }
                        Collections.sort(list);
                    }
                    return list;
                })
                .subscribe(list -> {
                    mView.onResult(list);
                    // hideLoading runs after onResult for every list delivered, including one
                    // supplied by the error function.
                    mView.hideLoading();
                });
    }

    @Override
    public void attachView(MapContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
