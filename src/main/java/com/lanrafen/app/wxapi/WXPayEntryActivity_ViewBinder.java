/*
 * Binds views for WXPayEntryActivity by returning a new WXPayEntryActivity_ViewBinding built from
 * the given target, finder and source.
 */
package com.lanrafen.app.wxapi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WXPayEntryActivity_ViewBinder implements ViewBinder<WXPayEntryActivity> {
  @Override
  public Unbinder bind(Finder finder, WXPayEntryActivity target, Object source) {
    return new WXPayEntryActivity_ViewBinding<>(target, finder, source);
  }
}
