/*
 * Requests the return-area map for an area with the current account token and passes the full
 * HttpResult to the view. The subscription container is created in attachView, which must
 * therefore precede getReturnArea.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.utils.ToastUtil;

import rx.subscriptions.CompositeSubscription;

public class ReturnAreaMapPresenter implements ReturnAreaMapContract.Presenter {

    private ReturnAreaMapContract.View mView;
    private CompositeSubscription subscription;

    /**
     * 获取停取车网点图
     * @param areaId
     * @param areaClass
     */
    @Override
    public void getReturnArea(String areaId,String areaClass) {
        subscription.add(
                UserApi.getInstanse()
                        .returnAreaMap(AccountInfo.getInstance().token, areaId, areaClass)
                        .subscribe(
                                result -> mView.onReturnAreaResult(result)
                                ,
                                e -> ToastUtil.toast("服务器异常，请稍后重试")
                        )
        );
    }


    @Override
    public void attachView(ReturnAreaMapContract.View view) {
        subscription = new CompositeSubscription();
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
