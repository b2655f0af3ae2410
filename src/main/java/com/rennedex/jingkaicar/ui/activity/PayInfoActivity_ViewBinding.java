/*
 * Binds PayInfoActivity's views and two click handlers for ButterKnife: the constructor stores
 * each view looked up by id in the source into the activity's fields. It wires the pay button to
 * orderCar and the coupon row to onSelectCoupon. unbind() clears the fields and removes both
 * listeners. The two clickable views are kept in this binding so their listeners can be removed
 * later.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.widget.MyListView;

public class PayInfoActivity_ViewBinding<T extends PayInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the listener.
   */
  private View idBtnPayView;

  /**
   * The coupon row has no activity field; this reference is the only one kept.
   */
  private View llCouponView;

  public PayInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLayoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", Toolbar.class);
    target.mTvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvKilometers = finder.findRequiredViewAsType(source, R.id.tv_kilometers, "field 'mTvKilometers'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPayTotal = finder.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'mTvPayTotal'", TextView.class);
    // Looked up as a plain view first because the same view gets a listener and is also cast into
    // the activity field.
    view = finder.findRequiredView(source, R.id.id_btn_pay, "field 'mIdBtnPay' and method 'orderCar'");
    target.mIdBtnPay = finder.castView(view, R.id.id_btn_pay, "field 'mIdBtnPay'", TextView.class);
    idBtnPayView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself; orderCar adds its
    // own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.orderCar(clicked);
      }
    });
    target.mTvPayMile = finder.findRequiredViewAsType(source, R.id.tv_pay_mile, "field 'mTvPayMile'", TextView.class);
    target.mTvPayTime = finder.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvCoupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvPay = finder.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mIvCar = finder.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mLvList = finder.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", MyListView.class);
    target.mTvPayMeal = finder.findRequiredViewAsType(source, R.id.tv_pay_meal, "field 'mTvPayMeal'", TextView.class);
    target.mTvTitleMile = finder.findRequiredViewAsType(source, R.id.tv_title_mile, "field 'mTvTitleMile'", TextView.class);
    target.mTvTitleTime = finder.findRequiredViewAsType(source, R.id.tv_title_time, "field 'mTvTitleTime'", TextView.class);
    target.mTvTitleMeal = finder.findRequiredViewAsType(source, R.id.tv_title_meal, "field 'mTvTitleMeal'", TextView.class);
    // Only a click handler is bound here; a layout without ll_coupon fails at binding.
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'onSelectCoupon'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectCoupon();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutToolbar = null;
    target.mTvNumber = null;
    target.mTvName = null;
    target.mTvKilometers = null;
    target.mTvTime = null;
    target.mTvPayTotal = null;
    target.mIdBtnPay = null;
    target.mTvPayMile = null;
    target.mTvPayTime = null;
    target.mTvCoupon = null;
    target.mTvPay = null;
    target.mIvCar = null;
    target.mLvList = null;
    target.mTvPayMeal = null;
    target.mTvTitleMile = null;
    target.mTvTitleTime = null;
    target.mTvTitleMeal = null;

    // Removing the listeners drops the anonymous classes that hold the activity as target.
    idBtnPayView.setOnClickListener(null);
    idBtnPayView = null;

    llCouponView.setOnClickListener(null);
    llCouponView = null;

    // Cleared last so the guard above catches any later call.
    this.target = null;
  }
}
