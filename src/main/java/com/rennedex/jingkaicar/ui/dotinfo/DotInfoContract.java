/*
 * Declares the dot info screen: getDotInfo takes a branch id and leads to onGetDotInfoResult with
 * the list of dots, or to onError.
 */
package com.rennedex.jingkaicar.ui.dotinfo;

import com.rennedex.jingkaicar.bean.DotInfoBean;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class DotInfoContract {

    public interface Presenter extends BasePresenter<View> {
        void getDotInfo(String branchId);
    }

    public interface View extends BaseView {
        void onGetDotInfoResult(List<DotInfoBean> dotInfoBeanList);

        void onError();
    }

}
