/*
 * Butter Knife binding for FenShiActivity. The constructor finds the toolbar, root layout and main
 * button in the source, stores them in the activity's fields, and routes button clicks to
 * onMainBtnClick through a debouncing listener. unbind clears those fields and the listener, and
 * each binding can be unbound once.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("all")
public class FenShiActivity_ViewBinding<T extends FenShiActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from this view after target.btnMain has been set
   * to null.
   */
  private View btnMainView;

  public FenShiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRootview = finder.findRequiredViewAsType(source, R.id.lyaout_fenshi, "field 'mRootview'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onMainBtnClick'");
    target.btnMain = finder.castView(view, R.id.btn_main, "field 'btnMain'", ImageButton.class);
    btnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mRootview = null;
    target.btnMain = null;

    btnMainView.setOnClickListener(null);
    btnMainView = null;

    this.target = null;
  }
}
