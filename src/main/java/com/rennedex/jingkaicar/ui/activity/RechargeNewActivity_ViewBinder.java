/*
 * Butter Knife entry point that binds a RechargeNewActivity by building a
 * RechargeNewActivity_ViewBinding over the source and returning it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeNewActivity_ViewBinder implements ViewBinder<RechargeNewActivity> {
  @Override
  public Unbinder bind(Finder finder, RechargeNewActivity target, Object source) {
    return new RechargeNewActivity_ViewBinding<>(target, finder, source);
  }
}
