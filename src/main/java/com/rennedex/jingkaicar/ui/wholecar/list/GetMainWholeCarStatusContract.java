/*
 * Contract for asking whether the user has whole-car orders: the view gets the response body as a
 * string, or onError.
 */
package com.rennedex.jingkaicar.ui.wholecar.list;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class GetMainWholeCarStatusContract {
    public interface View extends BaseView {
        void onWholeCarStatusResult(String str);
        void onError();
    }

    public interface Presenter extends BasePresenter<View> {
        void getWholeCarStatus();
    }
}
