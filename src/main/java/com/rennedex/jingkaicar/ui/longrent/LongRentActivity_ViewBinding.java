/*
 * Binds a LongRentActivity's views by resource id and wires its click handlers, then releases both
 * on unbind. The constructor looks up each view in source through the Finder and stores it in the
 * target's fields. For the four clickable views it also keeps a reference here so their listeners
 * can be removed later. Taps on layout_start, layout_end and layout_choose_dot all reach
 * target.onClick with the tapped view, while btn_order reaches target.orderCar. unbind may run
 * only once, because it nulls target and a second call throws.
 */
package com.rennedex.jingkaicar.ui.longrent;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class LongRentActivity_ViewBinding<T extends LongRentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its marker that the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View layoutStartView;

  private View layoutEndView;

  private View layoutChooseDotView;

  private View btnOrderView;

  public LongRentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast, and that same object gets the listener.
    view = finder.findRequiredView(source, R.id.layout_start, "field 'layoutStart' and method 'onClick'");
    target.layoutStart = finder.castView(view, R.id.layout_start, "field 'layoutStart'", RelativeLayout.class);
    layoutStartView = view;
    // The tapped view is passed through, so one onClick handler on the activity serves all three
    // layouts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDays = finder.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_end, "field 'layoutEnd' and method 'onClick'");
    target.layoutEnd = finder.castView(view, R.id.layout_end, "field 'layoutEnd'", RelativeLayout.class);
    layoutEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDotname = finder.findRequiredViewAsType(source, R.id.tv_dotname, "field 'tvDotname'", TextView.class);
    target.recyclerCars = finder.findRequiredViewAsType(source, R.id.recycler_cars, "field 'recyclerCars'", RecyclerView.class);
    target.tvStartHours = finder.findRequiredViewAsType(source, R.id.tv_start_hours, "field 'tvStartHours'", TextView.class);
    target.tvEndHours = finder.findRequiredViewAsType(source, R.id.tv_end__hours, "field 'tvEndHours'", TextView.class);
    // layout_choose_dot has no field on the target; it is looked up only to receive a click
    // listener.
    view = finder.findRequiredView(source, R.id.layout_choose_dot, "method 'onClick'");
    layoutChooseDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order button also gets only a listener, and it calls orderCar with no arguments.
    view = finder.findRequiredView(source, R.id.btn_order, "method 'orderCar'");
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderCar();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutToolbar = null;
    target.tvStartTime = null;
    target.layoutStart = null;
    target.tvDays = null;
    target.tvEndTime = null;
    target.layoutEnd = null;
    target.tvDotname = null;
    target.recyclerCars = null;
    target.tvStartHours = null;
    target.tvEndHours = null;

    // The listeners capture target, so they are detached before the view references are dropped.
    layoutStartView.setOnClickListener(null);
    layoutStartView = null;
    layoutEndView.setOnClickListener(null);
    layoutEndView = null;
    layoutChooseDotView.setOnClickListener(null);
    layoutChooseDotView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;

    // Nulled last so the check at the top of unbind throws on any later call.
    this.target = null;
  }
}
