/*
 * Declares the two sides of the record list screen: the View callbacks that the presenter calls
 * with a page of records or an error, and the Presenter that fetches a given page.
 */
package com.rennedex.jingkaicar.ui.recruitowner.list;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class RecruitOwnerRecordContract {

    public interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void onError();

        void onRecruitOwnerRecordResult(List<RecruitOwnerRecordBean> recordBeans);

        void onRecruitOwnerRecordError();
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * The activity passes 1 for the first page and counts up for later ones.
         */
        void getRecruitOwnerRecord(int page);
    }

}
