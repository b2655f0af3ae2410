/*
 * Butterknife binder that builds an OrderCarResultActivity_ViewBinding for the given activity and
 * source.
 */
package com.rennedex.jingkaicar.ui.wholecar.result;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderCarResultActivity_ViewBinder implements ViewBinder<OrderCarResultActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderCarResultActivity target, Object source) {
    return new OrderCarResultActivity_ViewBinding<>(target, finder, source);
  }
}
