/*
 * Pairs the presenter and view interfaces for active schedules: the presenter takes a token and
 * reports the list back through onActiveScheduleResult on the view.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.bean.ActiveScheduleListResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class ActiveScheduleContract {
    public interface Presenter extends BasePresenter<View> {
        void getActiveScheduleList(String token);
    }

    public interface View extends BaseView {
        void onActiveScheduleResult(List<ActiveScheduleListResponse> msg);
    }
}
