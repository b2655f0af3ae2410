/*
 * Binds the toolbar and the cancel button of the account-cancel screen. The button's clicks are
 * routed to onConfirm. unbind clears the toolbar field and removes the click listener, and it may
 * run only once.
 */
package com.rennedex.jingkaicar.ui.cancelaccount;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class CancelAccountActivity_ViewBinding<T extends CancelAccountActivity> implements Unbinder {
  protected T target;

  /**
   * The button is kept here so unbind can detach its listener.
   */
  private View view2131230923;

  public CancelAccountActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    view2131230923 = finder.findRequiredView(source, R.id.id_btn_cancel_account, "method 'onConfirm'");
    // The debouncing listener ignores extra taps until the current click is handled, which limits
    // duplicate cancel requests from rapid tapping.
    view2131230923.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    view2131230923.setOnClickListener(null);
    view2131230923 = null;

    this.target = null;
  }
}
