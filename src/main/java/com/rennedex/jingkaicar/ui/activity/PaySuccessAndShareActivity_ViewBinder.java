/*
 * Lets ButterKnife bind PaySuccessAndShareActivity by creating its
 * PaySuccessAndShareActivity_ViewBinding for a given source.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessAndShareActivity_ViewBinder implements ViewBinder<PaySuccessAndShareActivity> {
  @Override
  public Unbinder bind(Finder finder, PaySuccessAndShareActivity target, Object source) {
    return new PaySuccessAndShareActivity_ViewBinding<>(target, finder, source);
  }
}
