/*
 * Pairs the ad view and its presenter: getAdAliveInfo, called for a display position, reports back
 * through the list callback or the no-argument error callback.
 */
package com.rennedex.jingkaicar.ui.advertising;

import com.rennedex.jingkaicar.bean.AdAliveInfo;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class AdvertisingContract {

    public interface View extends BaseView {
        void onAdAliveInfoResult(List<AdAliveInfo> list);
        void onGetAdAliveInfoError();
    }

    public interface Presenter extends BasePresenter<View>{
        void getAdAliveInfo(String showPosition);
    }
}
