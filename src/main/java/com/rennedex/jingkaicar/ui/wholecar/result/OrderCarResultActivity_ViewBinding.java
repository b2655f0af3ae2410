/*
 * Wires an OrderCarResultActivity to its layout. The constructor looks up seven views by id and
 * stores them on the activity. It also attaches click handlers to the call and my-trip buttons,
 * and both handlers forward to the activity's onClick. unbind reverses all of this, and only the
 * first unbind call on a binding succeeds.
 */
package com.rennedex.jingkaicar.ui.wholecar.result;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class OrderCarResultActivity_ViewBinding<T extends OrderCarResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener, because the activity holds no field for this button.
   */
  private View btnCallView;

  private View btnMyTripView;

  public OrderCarResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mLayoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", Toolbar.class);
    target.layout_drawer = finder.findRequiredViewAsType(source, R.id.layout_drawer, "field 'layout_drawer'", LinearLayout.class);
    target.img_result = finder.findRequiredViewAsType(source, R.id.img_result, "field 'img_result'", ImageView.class);
    target.tv_result = finder.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_result_hit = finder.findRequiredViewAsType(source, R.id.tv_result_hit, "field 'tv_result_hit'", TextView.class);
    target.tv_result_content = finder.findRequiredViewAsType(source, R.id.tv_result_content, "field 'tv_result_content'", TextView.class);
    target.order_bottom_img = finder.findRequiredViewAsType(source, R.id.order_bottom_img, "field 'order_bottom_img'", ImageView.class);
    // findRequiredView fails if source has no view with this id, and the string names the binding
    // in that error.
    btnCallView = finder.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has run
    // again after the first, so a quick double tap reaches onClick once.
    btnCallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    btnMyTripView = finder.findRequiredView(source, R.id.btn_my_trip, "method 'onClick'");
    btnMyTripView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutToolbar = null;
    target.layout_drawer = null;
    target.img_result = null;
    target.tv_result = null;
    target.tv_result_hit = null;
    target.tv_result_content = null;
    target.order_bottom_img = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // handlers that point back at the activity.
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnMyTripView.setOnClickListener(null);
    btnMyTripView = null;

    this.target = null;
  }
}
