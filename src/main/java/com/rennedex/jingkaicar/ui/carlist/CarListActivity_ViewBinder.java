/*
 * Binds a CarListActivity by building the CarListActivity_ViewBinding, which is returned as its
 * Unbinder.
 */
package com.rennedex.jingkaicar.ui.carlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarListActivity_ViewBinder implements ViewBinder<CarListActivity> {
  @Override
  public Unbinder bind(Finder finder, CarListActivity target, Object source) {
    return new CarListActivity_ViewBinding<>(target, finder, source);
  }
}
