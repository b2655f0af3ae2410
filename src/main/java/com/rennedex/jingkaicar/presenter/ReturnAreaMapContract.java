/*
 * Declares the return-area exchange: the presenter takes an area ID and area class, and the view
 * receives the whole HttpResult wrapping the list of ReturnAreaMapBean entries, not just the list.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.ReturnAreaMapBean;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class ReturnAreaMapContract {
    public interface Presenter extends BasePresenter<View> {
        void getReturnArea(String areaId, String areaClass);

    }

    public interface View extends BaseView {
        void onReturnAreaResult(HttpResult<List<ReturnAreaMapBean>> listHttpResult);
    }
}
