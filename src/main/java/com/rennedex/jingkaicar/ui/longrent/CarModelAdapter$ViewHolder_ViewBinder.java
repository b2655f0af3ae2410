/*
 * Butter Knife entry point for CarModelAdapter.ViewHolder: bind hands the target, finder and
 * source to a new ViewBinding and returns it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.longrent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarModelAdapter$ViewHolder_ViewBinder implements ViewBinder<CarModelAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CarModelAdapter.ViewHolder target, Object source) {
    return new CarModelAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
