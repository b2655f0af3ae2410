/*
 * Pairs the feedback screen's callbacks with the single presenter operation it drives.
 */
package com.rennedex.jingkaicar.ui.feedback;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class FeedbackContract {

    interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void onFailed(String failedMsg);

        void onSuccess(String successMsg);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Takes the advice text and the phone text as entered, both already trimmed by the
         * activity.
         */
        void commitAdvice(String appContent, String appPhone);

    }
}
