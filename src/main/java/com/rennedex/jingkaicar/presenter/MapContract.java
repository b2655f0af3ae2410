/*
 * Declares the branch map exchange: the presenter loads branch points, and the view receives the
 * list and is told to show or hide a loading indicator.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class MapContract {

    public interface Presenter extends BasePresenter<View> {
        void getBranchList();
    }

    public interface View extends BaseView {
        void onResult(List<BranchDotInfo> list);

        void showLoading();

        void hideLoading();
    }
}
