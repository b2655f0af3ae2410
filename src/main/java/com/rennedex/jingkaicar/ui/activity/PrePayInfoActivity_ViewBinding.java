/*
 * Looks up every view PrePayInfoActivity needs in its layout, stores each one in the matching
 * field, and wires the pay button to orderCar. unbind reverses this by clearing the fields and the
 * button's listener, and it may run only once per binding.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.widget.MyListView;

public class PrePayInfoActivity_ViewBinding<T extends PrePayInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View idBtnPayView;

  public PrePayInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the layout lacks the id,
    // instead of leaving the field null.
    target.mLayoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", Toolbar.class);
    target.mTvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvKilometers = finder.findRequiredViewAsType(source, R.id.tv_kilometers, "field 'mTvKilometers'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPayTotal = finder.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'mTvPayTotal'", TextView.class);
    target.mTvPayMeal = finder.findRequiredViewAsType(source, R.id.tv_pay_meal, "field 'mTvPayMeal'", TextView.class);
    target.mTvPay = finder.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvCountDown = finder.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mTvOutKiloPay = finder.findRequiredViewAsType(source, R.id.tv_out_kilo_pay, "field 'mTvOutKiloPay'", TextView.class);
    target.mTvOutTimePay = finder.findRequiredViewAsType(source, R.id.tv_out_time_pay, "field 'mTvOutTimePay'", TextView.class);
    target.mTvAlreadyPay = finder.findRequiredViewAsType(source, R.id.tv_already_pay, "field 'mTvAlreadyPay'", TextView.class);
    target.mLlPay = finder.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    target.mLl1 = finder.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    // The button is first looked up as a plain view, so one reference serves the field, the
    // listener and idBtnPayView.
    View view = finder.findRequiredView(source, R.id.id_btn_pay, "field 'mIdBtnPay' and method 'orderCar'");
    target.mIdBtnPay = finder.castView(view, R.id.id_btn_pay, "field 'mIdBtnPay'", TextView.class);
    idBtnPayView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession. This comes
    // on top of the fast-click check inside orderCar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.orderCar(clicked);
      }
    });
    target.mTvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mIvCar = finder.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mLvList = finder.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", MyListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutToolbar = null;
    target.mTvNumber = null;
    target.mTvName = null;
    target.mTvKilometers = null;
    target.mTvTime = null;
    target.mTvPayTotal = null;
    target.mTvPayMeal = null;
    target.mTvPay = null;
    target.mTvCountDown = null;
    target.mTvOutKiloPay = null;
    target.mTvOutTimePay = null;
    target.mTvAlreadyPay = null;
    target.mLlPay = null;
    target.mLl1 = null;
    target.mIdBtnPay = null;
    target.mTvTip = null;
    target.mIvCar = null;
    target.mLvList = null;

    // Removing the listener ends the button's hold on the activity through target.
    idBtnPayView.setOnClickListener(null);
    idBtnPayView = null;

    this.target = null;
  }
}
