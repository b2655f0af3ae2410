/*
 * Builds the CouponListActivity_ViewBinding for the given target and source; the returned Unbinder
 * releases those views later.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponListActivity_ViewBinder implements ViewBinder<CouponListActivity> {
  @Override
  public Unbinder bind(Finder finder, CouponListActivity target, Object source) {
    return new CouponListActivity_ViewBinding<>(target, finder, source);
  }
}
