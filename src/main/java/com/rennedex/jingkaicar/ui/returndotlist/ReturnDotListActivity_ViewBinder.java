/*
 * Binds a ReturnDotListActivity by returning a new ReturnDotListActivity_ViewBinding for the given
 * target, finder and source, which also serves as its Unbinder.
 */
package com.rennedex.jingkaicar.ui.returndotlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnDotListActivity_ViewBinder implements ViewBinder<ReturnDotListActivity> {
  @Override public Unbinder bind(Finder finder, ReturnDotListActivity target, Object source) {
    return new ReturnDotListActivity_ViewBinding<>(target, finder, source);
  }
}
