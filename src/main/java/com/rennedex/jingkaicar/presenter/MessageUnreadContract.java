/*
 * Declares the unread-message exchange: the presenter takes no arguments and the view receives a
 * list of MessageUnreadResponse entries.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.bean.MessageUnreadResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class MessageUnreadContract {

    public interface Presenter extends BasePresenter<View> {
        void getMessageUnread();
    }

    public interface View extends BaseView {
        void onMessageUnreadResult(List<MessageUnreadResponse> messages);
    }
}
