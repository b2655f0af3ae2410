/*
 * Lets ButterKnife bind a HomeCarListAdapter.ViewHolder: bind builds a
 * HomeCarListAdapter$ViewHolder_ViewBinding, which resolves the row views immediately and serves
 * as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeCarListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<HomeCarListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeCarListAdapter.ViewHolder target, Object source) {
    return new HomeCarListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
