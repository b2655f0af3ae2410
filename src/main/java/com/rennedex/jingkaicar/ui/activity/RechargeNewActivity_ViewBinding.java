/*
 * Finds the toolbar and package grid in the source and stores them in the activity. Clicks on the
 * recharge button go through a debouncing listener to recharge. unbind clears both fields and the
 * listener, and it may run only once.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class RechargeNewActivity_ViewBinding<T extends RechargeNewActivity> implements Unbinder {
  protected T target;

  /**
   * The recharge button has no field in the activity, so it is kept here only to detach its
   * listener in unbind.
   */
  private View viewRecharge;

  public RechargeNewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGridView = finder.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    View view;
    // Only a click handler is bound to this view, so it is not cast to a specific type.
    view = finder.findRequiredView(source, R.id.id_recharge, "method 'recharge'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mGridView = null;

    viewRecharge.setOnClickListener(null);
    viewRecharge = null;

    this.target = null;
  }
}
