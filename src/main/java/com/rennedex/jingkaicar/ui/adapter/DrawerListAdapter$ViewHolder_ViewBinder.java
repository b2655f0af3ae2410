/*
 * Lets ButterKnife bind a DrawerListAdapter.ViewHolder: bind builds a
 * DrawerListAdapter$ViewHolder_ViewBinding, which looks up the row views at once and is returned
 * as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrawerListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<DrawerListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DrawerListAdapter.ViewHolder target, Object source) {
    return new DrawerListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
