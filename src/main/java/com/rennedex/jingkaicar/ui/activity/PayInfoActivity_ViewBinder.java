/*
 * Lets ButterKnife bind PayInfoActivity by creating its PayInfoActivity_ViewBinding for a given
 * source.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayInfoActivity_ViewBinder implements ViewBinder<PayInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, PayInfoActivity target, Object source) {
    return new PayInfoActivity_ViewBinding<>(target, finder, source);
  }
}
