/*
 * Fetches long-rent dots and car models, and places long-rent orders, through UserApi, sending
 * AccountInfo's token with each call. Every request maps the HTTP result through HttpResultFunc,
 * turns errors into a fallback value through HttpErrorFunc, and hands the outcome to the attached
 * view. attachView must run before any request, because the callbacks use mView directly. All
 * requests share one CompositeSubscription, which detachView cancels.
 */
package com.rennedex.jingkaicar.ui.longrent;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.CarModelInfo;
import com.rennedex.jingkaicar.bean.LongRentDotInfo;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class LongRentDotPresenter implements LongRentDotContract.Presenter {
  private LongRentDotContract.View mView;
  /**
   * Holds every in-flight request; once it is unsubscribed, any request added later is
   * unsubscribed immediately.
   */
  private CompositeSubscription mSubscription;

  public LongRentDotPresenter() {
    mSubscription = new CompositeSubscription();
  }

  @Override public void getLongRentDots() {
    mSubscription.add(UserApi.getInstanse()
        .getLongDots(AccountInfo.getInstance().token)
        .map(new HttpResultFunc<List<LongRentDotInfo>>())
        .onErrorReturn(new HttpErrorFunc<List<LongRentDotInfo>>())
        .subscribe(new Action1<List<LongRentDotInfo>>() {
                     // Because of onErrorReturn, this callback also runs on failure and receives
                     // HttpErrorFunc's value instead of an error.
                     @Override public void call(List<LongRentDotInfo> result) {
                       mView.onGetDotResult(result);
                     }
                   }
        )
    );
  }

  @Override public void getCarTypesByid(String carid) {
    mSubscription.add(UserApi.getInstanse()
        .getCarModels(AccountInfo.getInstance().token, carid)
        .map(new HttpResultFunc<List<CarModelInfo>>())
        .onErrorReturn(new HttpErrorFunc<List<CarModelInfo>>())
        .subscribe(new Action1<List<CarModelInfo>>() {
          @Override public void call(List<CarModelInfo> result) {
            mView.onGetCarTyeps(result);
          }
        }));
  }

  @Override
  public void orderCar(String dotId, String cardTypeId, String startTime, String endTime, int units) {
    mSubscription.add(UserApi.getInstanse()
        .orderLongRentCar(AccountInfo.getInstance().token, dotId, cardTypeId, endTime, startTime, units)
        .map(new HttpResultFunc<String>())
        .onErrorReturn(new HttpErrorFunc<String>())
        .subscribe(new Action1<String>() {
          @Override public void call(String result) {
            mView.onOrderResult(result);
          }
        }));
  }

  @Override public void attachView(LongRentDotContract.View view) {
    mView = view;
  }

  @Override public void detachView() {
    // After this the presenter cannot start new requests, because the composite stays
    // unsubscribed.
    if (!mSubscription.isUnsubscribed()) {
      mSubscription.unsubscribe();
    }
  }
}
