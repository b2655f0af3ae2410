/*
 * Declares the view and presenter pair for the message list: the presenter fetches a numbered page
 * and hands the response back to the view.
 */
package com.rennedex.jingkaicar.ui.message;

import com.rennedex.jingkaicar.bean.response.MessageResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class MessageContract {
    public interface View extends BaseView {
        void onMessageResult(MessageResponse response);
    }

    public interface Presenter extends BasePresenter<View> {
        void getMessage(int page);
    }
}
