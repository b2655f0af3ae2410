/*
 * Finds the recharge screen's amount field, recharge image and toolbar in the source and stores
 * them in the activity's fields. Clicks on the recharge image go through a debouncing listener to
 * onRecharge. unbind reverses this by clearing the fields and the listener, and it may run only
 * once.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewIvRecharge;

  public RechargeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvMoney = finder.findRequiredViewAsType(source, R.id.id_tv_money, "field 'mTvMoney'", EditText.class);
    View view;
    // The recharge image is looked up once and serves both as the mIvRecharge field and as the
    // click source.
    view = finder.findRequiredView(source, R.id.id_iv_recharge, "field 'mIvRecharge' and method 'onRecharge'");
    target.mIvRecharge = finder.castView(view, R.id.id_iv_recharge, "field 'mIvRecharge'", ImageView.class);
    viewIvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge();
      }
    });
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
  }

  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMoney = null;
    target.mIvRecharge = null;
    target.layoutToolbar = null;

    viewIvRecharge.setOnClickListener(null);
    viewIvRecharge = null;

    this.target = null;
  }
}
