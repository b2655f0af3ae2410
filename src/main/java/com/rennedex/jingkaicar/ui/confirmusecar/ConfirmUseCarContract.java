/*
 * Pairs the confirm-car view and presenter. confirmCar takes the model id, start and end times,
 * pickup and return dot ids, an insurance flag and a remark, and onResult receives the outcome.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import com.rennedex.jingkaicar.bean.ConfirmCommitOrderResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class ConfirmUseCarContract {
    interface View extends BaseView {
        void onResult(ConfirmCommitOrderResponse confirmCommitOrderResponse);

    }

    interface Presenter extends BasePresenter<View>{
        void confirmCar(String brandId,String tStart,String tEnd,String dotId,String rDotId,boolean IsInsured,String remark);

    }
}
