/*
 * Pairs the return-detail view and its presenter: getRevertDetail takes no arguments and delivers
 * the detail list through onResult.
 */
package com.rennedex.jingkaicar.ui.backcar;

import com.rennedex.jingkaicar.bean.CarRevertDetailResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class GetRevertDetailContract {
    public interface View extends BaseView{
        void onResult(List<CarRevertDetailResponse> list);
    }

    public interface Presenter extends BasePresenter<View>{
        void getRevertDetail();
    }
}
