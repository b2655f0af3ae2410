/*
 * Binds WholeCarOrderActivity's annotated view fields and click handlers and later releases them.
 * The constructor looks up each required view in source by its id and casts it to the field's
 * type. The rule link, the agreement link and the order button also get debouncing listeners that
 * forward to target.onClick, and those three views are kept in fields so unbind can remove the
 * listeners. unbind must be called at most once, after the constructor has run.
 */
package com.rennedex.jingkaicar.ui.wholecar.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.widget.CornerImageView;
import com.rennedex.jingkaicar.widget.flowlayout.TagFlowLayout;

public class WholeCarOrderActivity_ViewBinding<T extends WholeCarOrderActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  protected T target;

  private View view2131231528;

  private View view2131231520;

  private View view2131230793;

  /**
   * Every lookup is required, so a layout missing any of these ids makes construction fail with a
   * message naming the field.
   */
  public WholeCarOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLayoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", Toolbar.class);
    target.tv_car_title = finder.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tv_car_title'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.img_price_mark = finder.findRequiredViewAsType(source, R.id.img_price_mark, "field 'img_price_mark'", ImageView.class);
    target.id_car_img = finder.findRequiredViewAsType(source, R.id.id_car_img, "field 'id_car_img'", CornerImageView.class);
    target.car_right_biao = finder.findRequiredViewAsType(source, R.id.car_right_biao, "field 'car_right_biao'", ImageView.class);
    target.use_car_type_recycler = finder.findRequiredViewAsType(source, R.id.use_car_type_recycler, "field 'use_car_type_recycler'", TagFlowLayout.class);
    target.user_car_type_ll = finder.findRequiredViewAsType(source, R.id.user_car_type_ll, "field 'user_car_type_ll'", LinearLayout.class);
    target.tv_deposit = finder.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    target.tv_deposit_content = finder.findRequiredViewAsType(source, R.id.tv_deposit_content, "field 'tv_deposit_content'", TextView.class);
    target.tv_estimate_take_car_time = finder.findRequiredViewAsType(source, R.id.tv_estimate_take_car_time, "field 'tv_estimate_take_car_time'", TextView.class);
    target.tv_estimate_take_car_dot = finder.findRequiredViewAsType(source, R.id.tv_estimate_take_car_dot, "field 'tv_estimate_take_car_dot'", TextView.class);
    target.cb_agree = finder.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    // findRequiredView followed by castView is used here because the same view object is also
    // needed for the listener and for the stored reference.
    view = finder.findRequiredView(source, R.id.tv_whole_car_rule, "field 'tv_whole_car_rule' and method 'onClick'");
    target.tv_whole_car_rule = finder.castView(view, R.id.tv_whole_car_rule, "field 'tv_whole_car_rule'", TextView.class);
    view2131231528 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, on top of the
    // fast-click check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use_car_agreement, "field 'tv_use_car_agreement' and method 'onClick'");
    target.tv_use_car_agreement = finder.castView(view, R.id.tv_use_car_agreement, "field 'tv_use_car_agreement'", TextView.class);
    view2131231520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_whole_car, "field 'btn_order_whole_car' and method 'onClick'");
    target.btn_order_whole_car = finder.castView(view, R.id.btn_order_whole_car, "field 'btn_order_whole_car'", Button.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutToolbar = null;
    target.tv_car_title = null;
    target.tv_content = null;
    target.tv_price = null;
    target.img_price_mark = null;
    target.id_car_img = null;
    target.car_right_biao = null;
    target.use_car_type_recycler = null;
    target.user_car_type_ll = null;
    target.tv_deposit = null;
    target.tv_deposit_content = null;
    target.tv_estimate_take_car_time = null;
    target.tv_estimate_take_car_dot = null;
    target.cb_agree = null;
    target.tv_whole_car_rule = null;
    target.tv_use_car_agreement = null;
    target.btn_order_whole_car = null;

    // The listeners are removed so these views stop holding the anonymous listeners, which
    // reference target.
    view2131231528.setOnClickListener(null);
    view2131231528 = null;
    view2131231520.setOnClickListener(null);
    view2131231520 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;

    // target is cleared last, so any later unbind call fails the check at the top of the method.
    this.target = null;
  }
}
