/*
 * Binds ValuationRuleActivity's toolbar field and sends taps on the two rule buttons to the
 * activity's onClick through Butter Knife. The constructor does the lookups and wiring, and unbind
 * reverses them exactly once.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ValuationRuleActivity_ViewBinding<T extends ValuationRuleActivity> implements Unbinder {
  protected T target;

  private View view2131624048;

  private View view2131624047;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here rather than later.
   * Both buttons share the one onClick, which has to tell them apart by view id.
   */
  public ValuationRuleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.id_btn_time_rule, "method 'onClick'");
    view2131624048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn_whole_rule, "method 'onClick'");
    view2131624047 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    view2131624048.setOnClickListener(null);
    view2131624048 = null;
    view2131624047.setOnClickListener(null);
    view2131624047 = null;

    this.target = null;
  }
}
