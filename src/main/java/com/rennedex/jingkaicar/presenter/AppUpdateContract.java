/*
 * Declares the update check pair: the presenter takes no arguments and the view receives a single
 * VersionResponse, which may be null.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.bean.VersionResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class AppUpdateContract {
    public interface Presenter extends BasePresenter<View> {
        void checkUpdate();
    }

    public interface View extends BaseView {
        void onUpdateResult(VersionResponse data);
    }
}
