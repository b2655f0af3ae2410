/*
 * Entry point Butter Knife calls for CurrentOrdersActivity: bind builds the
 * CurrentOrdersActivity_ViewBinding that does the lookups and returns it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CurrentOrdersActivity_ViewBinder implements ViewBinder<CurrentOrdersActivity> {
  @Override
  public Unbinder bind(Finder finder, CurrentOrdersActivity target, Object source) {
    return new CurrentOrdersActivity_ViewBinding<>(target, finder, source);
  }
}
