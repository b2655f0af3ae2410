/*
 * Lets ButterKnife bind a MenuHeaderView by creating a MenuHeaderView_ViewBinding for it, which is
 * returned as the Unbinder.
 */
package com.rennedex.jingkaicar.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuHeaderView_ViewBinder implements ViewBinder<MenuHeaderView> {
  @Override
  public Unbinder bind(Finder finder, MenuHeaderView target, Object source) {
    return new MenuHeaderView_ViewBinding<>(target, finder, source);
  }
}
