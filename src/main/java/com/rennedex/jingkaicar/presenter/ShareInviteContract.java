/*
 * Declares the share-invite exchange: the presenter takes no arguments and the view receives a
 * list of ShareInvite entries.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.bean.ShareInvite;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class ShareInviteContract {

    public interface Presenter extends BasePresenter<View> {
        void getShareData();
    }

    public interface View extends BaseView {
        void onGetShareDataResult(List<ShareInvite> list);
    }
}
