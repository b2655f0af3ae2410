/*
 * Assigns the coupon selection screen's toolbar, empty text, list, not-use text and confirm view
 * to the activity by resource id. Taps on the confirm view reach onConfirm through a debouncing
 * listener, so rapid repeat taps collapse into one call. unbind nulls those fields, removes the
 * listener and throws on a second call.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class CouponSelectActivity_ViewBinding<T extends CouponSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the listener from the same view it was set on.
   */
  private View confirmView;

  public CouponSelectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvEmpty = finder.findRequiredViewAsType(source, R.id.id_tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mList = finder.findRequiredViewAsType(source, R.id.id_list, "field 'mList'", ListView.class);
    target.mTvNotuse = finder.findRequiredViewAsType(source, R.id.id_tv_not_use, "field 'mTvNotuse'", TextView.class);
    // A single lookup supplies both the mIdTvConfirm field and the view that carries the onConfirm
    // click handler.
    View view = finder.findRequiredView(source, R.id.id_tv_confirm, "field 'mIdTvConfirm' and method 'onConfirm'");
    target.mIdTvConfirm = finder.castView(view, R.id.id_tv_confirm, "field 'mIdTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onConfirm has package access, so this call works only because the binding sits in the
        // same package as the activity.
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvEmpty = null;
    target.mList = null;
    target.mTvNotuse = null;
    target.mIdTvConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
