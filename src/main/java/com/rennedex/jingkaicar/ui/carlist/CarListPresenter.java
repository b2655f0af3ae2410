/*
 * Loads a dot's cars through BranchApi and reports to the attached view. A result code of 0 with a
 * non-empty list goes to onGetCarListResult. Code 0 with a null or empty list goes to onEmpty. Any
 * other code, a null result or a thrown error goes to onError. Each branch then calls hideLoading.
 * detachView cancels the pending request and drops the view, and every callback checks mView, so
 * results that arrive after detaching are ignored.
 */
package com.rennedex.jingkaicar.ui.carlist;

import com.rennedex.jingkaicar.api.BranchApi;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CarListPresenter implements CarListContract.Presenter {

    private CarListContract.View mView;
    /**
     * Holds only the latest request; calling getCarList again overwrites it, so detachView cancels
     * only the newest one.
     */
    private Subscription subscription;

    @Override
    public void attachView(CarListContract.View view) {
        mView = view;

    }

    @Override
    public void detachView() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mView = null;

    }

    @Override
    public void getCarList(String dotId) {
        subscription = BranchApi.getInstanse().queryDotCarInfos(dotId).subscribe(new Action1<HttpResult<List<QueryDotCarInfosResponse>>>() {
            @Override
            public void call(HttpResult<List<QueryDotCarInfosResponse>> result) {
                if (result != null && result.getResultCode() == 0) {
                    if (result.getResultValue() != null && result.getResultValue().size() > 0) {
                        if (mView != null) {
                            mView.onGetCarListResult(result.getResultValue());
                            mView.hideLoading();
                        }
                    } else {
                        if (mView != null) {
                            mView.onEmpty();
                            mView.hideLoading();
                        }
                    }
                } else {
                    if (mView != null) {
                        mView.onError();
                        mView.hideLoading();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (mView != null) {
                    mView.onError();
                    mView.hideLoading();
                }
            }
        });
    }

}
