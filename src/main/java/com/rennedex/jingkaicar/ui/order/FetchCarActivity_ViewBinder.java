/*
 * Entry point Butter Knife calls for FetchCarActivity: bind returns a new
 * FetchCarActivity_ViewBinding as the Unbinder for that activity's views.
 */
package com.rennedex.jingkaicar.ui.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FetchCarActivity_ViewBinder implements ViewBinder<FetchCarActivity> {
  @Override
  public Unbinder bind(Finder finder, FetchCarActivity target, Object source) {
    return new FetchCarActivity_ViewBinding<>(target, finder, source);
  }
}
