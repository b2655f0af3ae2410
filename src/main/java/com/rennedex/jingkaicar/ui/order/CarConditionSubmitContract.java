/*
 * Ties the car condition screen's single result callback to the presenter call that uploads the
 * remark, a quick-repair flag, and the outside and inside photo lists.
 */
package com.rennedex.jingkaicar.ui.order;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.io.File;
import java.util.List;

public class CarConditionSubmitContract {

    public interface View extends BaseView {

        void onSubmitResult(String result);
    }

    public interface Presenter extends BasePresenter<View> {
        void summitCarStatus(String detail, boolean isQuickRepair, List<File> pathsOut, List<File> pathsIn);
    }
}
