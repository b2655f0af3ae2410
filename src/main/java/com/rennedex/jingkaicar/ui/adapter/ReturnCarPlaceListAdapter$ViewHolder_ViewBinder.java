/*
 * Connects a ReturnCarPlaceListAdapter.ViewHolder to ButterKnife: bind creates the binding, which
 * fills the holder's five fields from source, and returns it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnCarPlaceListAdapter$ViewHolder_ViewBinder implements ViewBinder<ReturnCarPlaceListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ReturnCarPlaceListAdapter.ViewHolder target, Object source) {
    return new ReturnCarPlaceListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
