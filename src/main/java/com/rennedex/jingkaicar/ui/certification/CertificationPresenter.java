/*
 * Uploads identity text and images through UserApi with the current account token, and hands the
 * response string to the attached view. attachView must come before submit because it creates both
 * the subscription set and the view used there. detachView cancels pending uploads.
 */
package com.rennedex.jingkaicar.ui.certification;

import android.util.Log;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;

import java.io.File;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CertificationPresenter implements CertificationContract.Presenter {

  CertificationContract.View mView;
  CompositeSubscription      subscription;

  @Override
  public void submit(String name, String idNum, File idFrontImg, File idBackImg,
                     File idHeldImg, File jszImg, File jszImg1, String dangan) {
    // map unwraps the response through HttpResultFunc, and onErrorReturn turns a failure into a
    // string, so most errors also reach onResult; the second Action1 only logs what gets past
    // those steps.
    subscription.add(UserApi.getInstanse().authUserIdentify(AccountInfo.getInstance().token, name, idNum, idFrontImg,
        idBackImg, idHeldImg, jszImg, jszImg1, dangan)
        .map(new HttpResultFunc<String>())
        .onErrorReturn(new HttpErrorFunc<String>())
        .subscribe(new Action1<String>() {
          @Override
          public void call(String result) {
            mView.onResult(result);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable e) {
            Log.e("error", e.toString());
          }
        }));
  }

  @Override
  public void attachView(CertificationContract.View mView) {
    subscription = new CompositeSubscription();
    this.mView = mView;
  }

  @Override
  public void detachView() {
    // Once unsubscribed, the composite immediately cancels anything added later, so a submit after
    // detach does nothing until attachView creates a new one.
    if (!subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }
}
