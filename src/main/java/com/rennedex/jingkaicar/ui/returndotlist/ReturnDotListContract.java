/*
 * Pairs a presenter that orders branch points against a car position with a view that is notified
 * once the new order is ready.
 */
package com.rennedex.jingkaicar.ui.returndotlist;

import com.baidu.mapapi.model.LatLng;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class ReturnDotListContract {
    public interface Presenter extends BasePresenter<View> {
        void orderByDistance(List<BranchDotInfo> dataSet, LatLng carPos);
    }

    public interface View extends BaseView {
        void onOrderByDistance();
    }
}
