/*
 * Binds a DotListAdapter.ViewHolder by creating a DotListAdapter$ViewHolder_ViewBinding, which
 * fills its text views and is returned as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.dotlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DotListAdapter$ViewHolder_ViewBinder implements ViewBinder<DotListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DotListAdapter.ViewHolder target, Object source) {
    return new DotListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
