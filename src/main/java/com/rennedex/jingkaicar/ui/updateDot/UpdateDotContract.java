/*
 * Defines the dot update exchange: the presenter sends a dot's lock numbers and availability, and
 * the view receives the outcome as one string.
 */
package com.rennedex.jingkaicar.ui.updateDot;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class UpdateDotContract {

    public interface View extends BaseView{
        void onUpdateResult(String s) ;
    }

    public interface Presenter extends BasePresenter<View>{
        void updateReturnDotCarInfos(String dotId, String earthLock, String euLockNo, String availability) ;
    }
}
