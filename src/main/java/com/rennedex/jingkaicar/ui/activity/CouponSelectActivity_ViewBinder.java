/*
 * Builds the CouponSelectActivity_ViewBinding for the given target and source; the returned
 * Unbinder releases those views later.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponSelectActivity_ViewBinder implements ViewBinder<CouponSelectActivity> {
  @Override
  public Unbinder bind(Finder finder, CouponSelectActivity target, Object source) {
    return new CouponSelectActivity_ViewBinding<>(target, finder, source);
  }
}
