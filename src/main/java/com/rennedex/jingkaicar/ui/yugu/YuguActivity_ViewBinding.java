/*
 * Wires YuguActivity's annotated fields and its commit button to views found in the given source,
 * and clears them again in unbind. The constructor fills every field, and unbind reverses each
 * step and may run only once.
 */
package com.rennedex.jingkaicar.ui.yugu;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class YuguActivity_ViewBinding<T extends YuguActivity> implements Unbinder {
  protected T target;

  private View view2131230918;

  public YuguActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type, so the layout must
    // contain all four views.
    target.mToobar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToobar'",
        Toolbar.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.id_recycler, "field 'mRecycler'",
        RecyclerView.class);
    target.mTvRule = finder.findRequiredViewAsType(source, R.id.id_tv_cost_rule, "field 'mTvRule'",
        TextView.class);
    target.mTvAmount = finder.findRequiredViewAsType(source, R.id.id_tv_cost, "field 'mTvAmount'",
        TextView.class);
    view = finder.findRequiredView(source, R.id.id_btn_commit, "method 'onCommit'");
    view2131230918 = view;
    // The debouncing listener filters rapid repeat clicks before calling onCommit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToobar = null;
    target.mRecycler = null;
    target.mTvRule = null;
    target.mTvAmount = null;

    view2131230918.setOnClickListener(null);
    view2131230918 = null;

    this.target = null;
  }
}
