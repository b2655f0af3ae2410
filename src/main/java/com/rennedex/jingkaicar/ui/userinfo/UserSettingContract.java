/*
 * Declares the avatar-upload contract: the presenter takes an image File, and the view receives
 * the upload result as a String.
 */
package com.rennedex.jingkaicar.ui.userinfo;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.io.File;

public class UserSettingContract {

    public interface View extends BaseView {
        void onResult(String result);
    }

    public interface Presenter extends BasePresenter<View> {

        void changeAvatar(File file);
    }
}
