/*
 * Declares the coupon list screen. The presenter's searchCoupons drives the view through
 * showLoading, then onSearchCouponsResult or onError, then hideLoading.
 */
package com.rennedex.jingkaicar.ui.couponlist;

import com.rennedex.jingkaicar.bean.Coupon;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class CouponListContract {

    public interface Presenter extends BasePresenter<View> {

        // 查询优惠劵
        void searchCoupons();
    }

    public interface View extends BaseView {

        void onSearchCouponsResult(List<Coupon> coupons);

        void showLoading();

        void hideLoading();

        void onError();

    }

}
