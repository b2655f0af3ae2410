/*
 * Asks UserApi for the long-rent order status, using the token held by AccountInfo, and hands the
 * view the first status in the reply. A successful reply with a null or empty list and any failure
 * both reach the view as null.
 */
package com.rennedex.jingkaicar.ui.longrent;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.LongRentOrderStatusReponse;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class GetLongRentOrderStatusPresenter implements GetLongRentOrderStatusContract.Presenter{

    /**
     * Created together with the presenter, so requests work even before attachView. Once
     * detachView has unsubscribed it, RxJava cancels anything added later straight away.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    private GetLongRentOrderStatusContract.View mView;

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
    @Override
    public void attachView(GetLongRentOrderStatusContract.View view) {
        this.mView = view;
    }

    @Override
    public void getLongRentStatus() {
        subscription.add(UserApi.getInstanse()
                .getLongRentOrderStatus(AccountInfo.getInstance().token)
                .map(new HttpResultFunc<List<LongRentOrderStatusReponse>>())
                .subscribe(new Action1<List<LongRentOrderStatusReponse>>() {
            @Override
            public void call(List<LongRentOrderStatusReponse> longRentOrderStatusResponses) {
                // Only the first element is passed on; the view sees null when the list is null or
                // empty.
                mView.onLongRentStatusResult(longRentOrderStatusResponses != null&&longRentOrderStatusResponses.size()>0?longRentOrderStatusResponses.get(0):null);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are swallowed and reported as a missing status.
                mView.onLongRentStatusResult(null);
            }
        }));
    }
}
