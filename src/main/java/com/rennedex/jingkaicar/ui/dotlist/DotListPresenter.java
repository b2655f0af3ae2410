/*
 * Requests return points from BranchApi and reports the outcome to the attached view: a non-empty
 * list, empty, or error, each followed by hideLoading. attachView has to be called before
 * getDotList, which uses mView at once. detachView cancels any pending request and drops the view.
 */
package com.rennedex.jingkaicar.ui.dotlist;

import com.rennedex.jingkaicar.api.BranchApi;
import com.rennedex.jingkaicar.bean.GetReturnDotInfosResponse;
import com.rennedex.jingkaicar.bean.HttpResult;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class DotListPresenter implements DotListContract.Presenter {

  private DotListContract.View mView;
  /**
   * Holds the latest request so that both a new request and detachView can cancel it.
   */
  private Subscription mSubscription;

  @Override
  public void attachView(DotListContract.View view) {
    mView = view;
  }

  @Override
  public void detachView() {
    if (mSubscription != null) {
      mSubscription.unsubscribe();
    }
    // Cleared after unsubscribing, so no callback from the cancelled request reaches a released
    // view.
    mView = null;
  }

  @Override
  public void getDotList(String longitude, String latitude, String current, String isPlaceOrder,String isEffectiveVideo) {
    mView.showLoading();
    // Only the latest subscription is kept, so an earlier request is cancelled before a new one starts.
    if (mSubscription != null) {
      mSubscription.unsubscribe();
    }
    mSubscription = BranchApi.getInstanse().getReturnDotInfos(longitude, latitude, current, isPlaceOrder,isEffectiveVideo)
        .subscribe(new Action1<HttpResult<List<GetReturnDotInfosResponse>>>() {
          @Override
          public void call(HttpResult<List<GetReturnDotInfosResponse>> listHttpResult) {
            // A result code of 0 counts as success; a null result or any other code goes to
            // onError.
            if (listHttpResult != null && listHttpResult.getResultCode() == 0) {
              // A null value and an empty list are both reported as onEmpty rather than as an
              // empty result list.
              if (listHttpResult.getResultValue() == null || listHttpResult.getResultValue().size() == 0) {
                mView.onEmpty();
                mView.hideLoading();
                return;
              }
              mView.onGetDotListResult(listHttpResult.getResultValue());
              mView.hideLoading();
            } else {
              mView.onError();
              mView.hideLoading();
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Network or parsing failures also end in onError followed by hideLoading, so the
            // loading state always closes.
            throwable.printStackTrace();
            mView.onError();
            mView.hideLoading();
          }
        });
  }
}
