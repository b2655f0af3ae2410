/*
 * Looks up each view field of ConfirmUseCarActivity by resource id and attaches click handlers
 * that call orderCar, chooseMeal, deleteMeal and priceExplain. The views that carry listeners are
 * kept so unbind can detach them. unbind then nulls every field and may run only once.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ConfirmUseCarActivity_ViewBinding<T extends ConfirmUseCarActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds a view that received a click listener; they are kept only so
   * unbind can remove the listeners.
   */
  private View view2131230919;

  private View view2131230934;

  private View view2131230942;

  private View view2131231029;

  public ConfirmUseCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is not in the layout; the
    // quoted text names the field or method in that error.
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.id_btn_confirm, "field 'idBtnConfirm' and method 'orderCar'");
    target.idBtnConfirm = finder.castView(view, R.id.id_btn_confirm, "field 'idBtnConfirm'", TextView.class);
    view2131230919 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so a double tap calls orderCar once. orderCar also has its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderCar();
      }
    });
    target.ivCar = finder.findRequiredViewAsType(source, R.id.id_iv_car, "field 'ivCar'", ImageView.class);
    target.mCarNum = finder.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mCarNum'", TextView.class);
    target.mCarName = finder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mCarName'", TextView.class);
    target.mCarType = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mCarType'", TextView.class);
    target.mCarBattery = finder.findRequiredViewAsType(source, R.id.tv_car_battery, "field 'mCarBattery'", TextView.class);
    target.mCarPosition = finder.findRequiredViewAsType(source, R.id.tv_pos, "field 'mCarPosition'", TextView.class);
    target.mCarReturn = finder.findRequiredViewAsType(source, R.id.tv_return, "field 'mCarReturn'", TextView.class);
    view = finder.findRequiredView(source, R.id.id_choose_meal, "field 'mChooseMeal' and method 'chooseMeal'");
    target.mChooseMeal = finder.castView(view, R.id.id_choose_meal, "field 'mChooseMeal'", TextView.class);
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseMeal();
      }
    });
    target.mPriceShow = finder.findRequiredViewAsType(source, R.id.id_tv_price_show, "field 'mPriceShow'", TextView.class);
    view = finder.findRequiredView(source, R.id.id_iv_delete, "field 'mIvDelete' and method 'deleteMeal'");
    target.mIvDelete = finder.castView(view, R.id.id_iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMeal();
      }
    });
    target.mGetCarAddress = finder.findRequiredViewAsType(source, R.id.id_address_getcar, "field 'mGetCarAddress'", TextView.class);
    // No field receives this view; only its listener is kept, for unbind.
    view = finder.findRequiredView(source, R.id.id_tv_price_explain, "method 'priceExplain'");
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priceExplain();
      }
    });
  }

  /**
   * After the first call target is null, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutToolbar = null;
    target.idBtnConfirm = null;
    target.ivCar = null;
    target.mCarNum = null;
    target.mCarName = null;
    target.mCarType = null;
    target.mCarBattery = null;
    target.mCarPosition = null;
    target.mCarReturn = null;
    target.mChooseMeal = null;
    target.mPriceShow = null;
    target.mIvDelete = null;
    target.mGetCarAddress = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that call into the activity.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;

    this.target = null;
  }
}
