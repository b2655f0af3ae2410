/*
 * Contract for loading recharge amount options: the presenter's appRechargeNew is answered through
 * either onError or onAppRechargeNew on the view.
 */
package com.rennedex.jingkaicar.ui.wallet;

import com.rennedex.jingkaicar.bean.RechargeNewResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class RechargeNewContract {

    public interface View extends BaseView{
        void onError();
        void onAppRechargeNew(List<RechargeNewResponse> rechargeNewResponseList);
    }

    public interface Presenter extends BasePresenter<View>{
        /*得到充值金额*/
        void appRechargeNew();
    }
}
