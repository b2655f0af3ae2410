/*
 * Binds a ReturnDotListAdapter.ViewHolder by returning a new ViewBinding for it, whose constructor
 * fills the holder's view fields and whose unbind clears them.
 */
package com.rennedex.jingkaicar.ui.returndotlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnDotListAdapter$ViewHolder_ViewBinder implements ViewBinder<ReturnDotListAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ReturnDotListAdapter.ViewHolder target, Object source) {
    return new ReturnDotListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
