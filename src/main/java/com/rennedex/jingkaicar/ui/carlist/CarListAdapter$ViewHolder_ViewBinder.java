/*
 * Binds a CarListAdapter.ViewHolder by building a CarListAdapter$ViewHolder_ViewBinding, which is
 * returned as its Unbinder.
 */
package com.rennedex.jingkaicar.ui.carlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarListAdapter$ViewHolder_ViewBinder implements ViewBinder<CarListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CarListAdapter.ViewHolder target, Object source) {
    return new CarListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
