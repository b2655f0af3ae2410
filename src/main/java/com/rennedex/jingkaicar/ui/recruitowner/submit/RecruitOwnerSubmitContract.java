/*
 * Declares the view and presenter roles of the owner-application submit screen. The presenter
 * sends the form through saveOrUpdateEscrowIntention and reports back on View. The presenter shown
 * calls only onSuccess and onFail.
 */
package com.rennedex.jingkaicar.ui.recruitowner.submit;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class RecruitOwnerSubmitContract {
    /**
     * 展示
     * 
     */
    public interface View extends BaseView {

        void showLoading();

        void onSuccess();

        void onError();

        /**
         * Receives the server message, or an empty string when there is none to show.
         */
        void onFail(String s);

        void hideLoading();

        void onEmpty();
    }

    /**
     * 处理数据
     * 
     */
    public interface Presenter extends BasePresenter<RecruitOwnerSubmitContract.View> {

        /**
         * 提交托管意向信息
         * 
         * @param license_plate_number 车牌号
         * @param brand_model 车型品牌
         * @param driving_perm_regist 行驶证注册日期
         * @param contacts 联系人
         * @param phone 联系人手机号码
         */
        void saveOrUpdateEscrowIntention(String license_plate_number, String brand_model, String driving_perm_regist, String contacts, String phone,
                int vehicleOwnership);

    }
}
