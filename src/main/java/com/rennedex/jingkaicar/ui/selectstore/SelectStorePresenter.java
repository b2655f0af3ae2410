/*
 * Loads the stores for the current account token and annotates each one with its distance from a
 * given location before handing the list to the view. Each request runs as a single RxJava
 * subscription held in mSubscription, and a new request or detachView cancels it. attachView must
 * come first, since getHasCarLongRentDot calls the view at once and a null view would throw. For
 * each request that completes, the view sees showLoading, then one of the list, empty or error
 * callbacks, then hideLoading.
 */
package com.rennedex.jingkaicar.ui.selectstore;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.BranchApi;
import com.rennedex.jingkaicar.bean.GetHasCarLongRentDotResponse;
import com.rennedex.jingkaicar.bean.HttpResult;

import java.math.BigDecimal;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SelectStorePresenter implements SelectStoreContract.Presenter {

    private SelectStoreContract.View mView;
    private Subscription mSubscription;

    @Override
    public void getHasCarLongRentDot(final BDLocation nowLocation) {
        mView.showLoading();
        // Each call cancels the earlier request before replacing mSubscription, so detachView
        // cancels whichever request is still running.
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
        // The map step below runs on an io scheduler thread, because observeOn only moves the
        // steps after it. Results then switch to the main thread for the view calls.
        mSubscription = BranchApi.getInstanse().getHasCarLongRentDot(AccountInfo.getInstance().token)
                .observeOn(Schedulers.io())
                .map(new Func1<HttpResult<List<GetHasCarLongRentDotResponse>>, HttpResult<List<GetHasCarLongRentDotResponse>>>() {
                    @Override
                    public HttpResult<List<GetHasCarLongRentDotResponse>> call(HttpResult<List<GetHasCarLongRentDotResponse>> result) {
                        // nowLocation is captured when the request starts, so a newer fix does not
                        // change this request's distances.
                        LatLng latLng = new LatLng(nowLocation.getLatitude(),nowLocation.getLongitude());

                        // A null or empty list skips the loop and passes through untouched.
                        if (result != null && result.getResultValue() != null && result.getResultValue().size() > 0) {
                            for (int i=0;i<result.getResultValue().size();i++) {
                                GetHasCarLongRentDotResponse response = result.getResultValue().get(i);
                                double distance =  DistanceUtil.getDistance(latLng, new LatLng(response.getLat(),response.getLng()));
                                // Distances are written onto the response objects themselves and
                                // rounded half up to two places, e.g. 1523.456 becomes 1523.46.
                                response.setDistance(new BigDecimal(distance).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
                            }
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HttpResult<List<GetHasCarLongRentDotResponse>>>() {
                    @Override
                    public void call(HttpResult<List<GetHasCarLongRentDotResponse>> result) {
                        // A result code of 0 counts as success; any other code or a null result
                        // is reported as an error.
                        if (null != result && result.getResultCode() == 0) {
                            if (result.getResultValue() != null && result.getResultValue().size() > 0) {
                                mView.onGetHasCarLongRentDotResult(result.getResultValue());
                            } else {
                                mView.onEmpty();
                            }
                        } else {
                            mView.onError();
                        }
                        mView.hideLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error in the chain lands here, including one thrown while computing
                        // distances.
                        mView.onError();
                        mView.hideLoading();
                    }
                });

    }


    @Override
    public void attachView(SelectStoreContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
        mView = null;
    }

    /**
     * gps坐标转百度坐标
     */
    private LatLng convertLatlng(LatLng sourceLatLng) {
        // Treats the input as GPS coordinates and returns the point the converter produces.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng targetLatLng = converter.convert();
        return targetLatLng;
    }

}
