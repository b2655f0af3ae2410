/*
 * The constructor fills the target's field at once, so the toolbar must already be in source by
 * then; unbind may run once, and afterwards the binder keeps no reference to the activity or its
 * toolbar.
 */
package com.lanrafen.app.wxapi;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanrafen.app.R;

/**
 * Binds WXPayEntryActivity's toolbar (id_toolbar) and clears it on unbind.
 */
public class WXPayEntryActivity_ViewBinding<T extends WXPayEntryActivity> implements Unbinder {
  protected T target;

  public WXPayEntryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.id_toolbar, "field 'layoutToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutToolbar = null;
  }
}
