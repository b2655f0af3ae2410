/*
 * Binds a DotListActivity by creating a DotListActivity_ViewBinding, which fills its view fields
 * and serves as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.dotlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DotListActivity_ViewBinder implements ViewBinder<DotListActivity> {
  @Override
  public Unbinder bind(Finder finder, DotListActivity target, Object source) {
    return new DotListActivity_ViewBinding<>(target, finder, source);
  }
}
