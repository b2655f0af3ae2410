/*
 * Creates the binding for a ReturnCarPlaceListActivity and returns it as the Unbinder that later
 * releases the views.
 */
package com.rennedex.jingkaicar.ui.backcar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnCarPlaceListActivity_ViewBinder
  implements ViewBinder<ReturnCarPlaceListActivity> {
  @Override
  public Unbinder bind(Finder finder, ReturnCarPlaceListActivity target, Object source) {
    return new ReturnCarPlaceListActivity_ViewBinding<>(target, finder, source);
  }
}
