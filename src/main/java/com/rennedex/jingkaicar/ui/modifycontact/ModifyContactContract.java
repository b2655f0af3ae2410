package com.rennedex.jingkaicar.ui.modifycontact;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

/**
 * Pairs the emergency-contact edit screen with a presenter that submits a name and phone and
 * reports a result string back.
 */
public class ModifyContactContract {
    interface View extends BaseView {
        void onModifyResult(String result);
    }

    interface Presenter extends BasePresenter<View> {
        void modifyContact(String name, String phone);
    }
}
