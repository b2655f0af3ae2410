/*
 * Groups the view and presenter interfaces for this screen; neither adds members to its base.
 */
package com.rennedex.jingkaicar.ui.yugu;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class YuguContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
