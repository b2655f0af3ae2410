/*
 * Declares the main-button status exchange: the view gets the raw status text through
 * onStatusResult, or onError when the request fails.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class GetMainBtnStatusContract {

    public interface Presenter extends BasePresenter<View> {
        void getBtnStatus();
    }

    public interface View extends BaseView {
        void onStatusResult(String result);
        void onError();
    }
}
