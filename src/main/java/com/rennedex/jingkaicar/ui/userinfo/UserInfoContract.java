/*
 * Declares the profile screen contract: a presenter with two profile fetches, and a view that
 * receives their result as a list of UserInfoRespone records.
 */
package com.rennedex.jingkaicar.ui.userinfo;

import com.rennedex.jingkaicar.bean.UserInfoRespone;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class UserInfoContract {
    public interface View extends BaseView {

        void onUserInfoResult(List<UserInfoRespone> list);
    }

    public interface Presenter extends BasePresenter<View> {

        void  getSimpleAllInfo();

        void getUserAllInfo();
    }

}
