/*
 * Hands Butter Knife a WalletActivity_ViewBinding for the given target and source; the returned
 * Unbinder later clears those bindings.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletActivity_ViewBinder implements ViewBinder<WalletActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletActivity target, Object source) {
    return new WalletActivity_ViewBinding<>(target, finder, source);
  }
}
