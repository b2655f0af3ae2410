/*
 * Pairs the account-cancel presenter, which starts the request, with the view that receives its
 * HttpResult reply.
 */
package com.rennedex.jingkaicar.ui.cancelaccount;

import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class CancelAccountContract {

    interface Presenter extends BasePresenter<View> {
        void cancelAccount();
    }

    interface View extends BaseView {
        void onCancelAccountResult(HttpResult<String> response);
    }
}
