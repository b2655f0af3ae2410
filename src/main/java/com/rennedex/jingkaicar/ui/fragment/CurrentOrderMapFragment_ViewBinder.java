/*
 * Binds a CurrentOrderMapFragment by returning a new CurrentOrderMapFragment_ViewBinding for the
 * target, finder and source.
 */
package com.rennedex.jingkaicar.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CurrentOrderMapFragment_ViewBinder implements ViewBinder<CurrentOrderMapFragment> {
  @Override
  public Unbinder bind(Finder finder, CurrentOrderMapFragment target, Object source) {
    return new CurrentOrderMapFragment_ViewBinding<>(target, finder, source);
  }
}
