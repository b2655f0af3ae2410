/*
 * Builds the DotInfoActivity_ViewBinding for the given target and source; the returned Unbinder
 * releases those views later.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DotInfoActivity_ViewBinder implements ViewBinder<DotInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, DotInfoActivity target, Object source) {
    return new DotInfoActivity_ViewBinding<>(target, finder, source);
  }
}
