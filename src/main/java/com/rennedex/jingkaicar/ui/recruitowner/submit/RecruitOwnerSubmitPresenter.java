/*
 * Sends the owner application to UserApi together with the current AccountInfo token, and turns
 * the server reply into a call on the attached view. attachView must run first because it creates
 * the subscription set each request joins. detachView cancels requests that are still running. The
 * response body is read as JSON: resultCode 0 means success, and anything else means failure,
 * carrying the resultMsg.
 */
package com.rennedex.jingkaicar.ui.recruitowner.submit;

import android.util.Log;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpErrorFunc;
import com.rennedex.jingkaicar.api.UserApi;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RecruitOwnerSubmitPresenter implements RecruitOwnerSubmitContract.Presenter {
    private RecruitOwnerSubmitContract.View mView;
    // RxJava订阅集合
    private CompositeSubscription           subscription;

    @Override
    public void attachView(RecruitOwnerSubmitContract.View view) {
        this.mView = view;
        // A new subscription set is created on each attach; saveOrUpdateEscrowIntention relies on
        // it being present.
        subscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        // Unsubscribing drops any request in flight, so its callback never touches the nulled
        // mView.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void saveOrUpdateEscrowIntention(String licensePlateNumber, String brandModel, String drivingPermRegistDate, String contacts, String phone,
            int vehicleOwnership) {
        // Adding the request to subscription ties its lifetime to the view attachment.
        subscription
                .add(UserApi
                        .getInstanse()
                        .saveOrUpdateEscrowIntention(licensePlateNumber, brandModel, drivingPermRegistDate, contacts, phone, vehicleOwnership,
                                AccountInfo.getInstance().token).onErrorReturn(new HttpErrorFunc<ResponseBody>())
                        // 在主线程通知结果
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseBody>() {
                            @Override
                            public void call(ResponseBody responseBody) {
                                // Defaults used when the body is null or parsing fails: code -1
                                // and an empty message.
                                int resultCode = -1;
                                String resultMsg = "";
                                if (responseBody != null) {
                                    try {
                                        String result = new String(responseBody.bytes());
                                        Log.e("devlog", "--dddd-" + result);
                                        JSONObject jsonObject = new JSONObject(result);
                                        // optInt yields 0 when resultCode is absent, so a body
                                        // without it counts as success. For example,
                                        // {"resultCode":0} succeeds, while
                                        // {"resultCode":2,"resultMsg":"x"} fails with "x".
                                        resultCode = jsonObject.optInt("resultCode");
                                        resultMsg = jsonObject.optString("resultMsg");
                                        // 返回成功
                                        if (resultCode == 0) {
                                            mView.onSuccess();
                                        }else{
                                            mView.onFail(resultMsg);
                                        }
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                        mView.onFail(resultMsg);
                                    }
                                }else{
                                    // A null body is reported with an empty message, which the
                                    // activity shows as no toast.
                                    mView.onFail("");
                                }
                            }
                        }));
    }
}
