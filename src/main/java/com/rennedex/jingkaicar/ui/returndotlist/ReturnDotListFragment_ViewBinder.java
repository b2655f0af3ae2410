/*
 * Binds a ReturnDotListFragment by returning a new ReturnDotListFragment_ViewBinding for the same
 * target, finder and source as its Unbinder.
 */
package com.rennedex.jingkaicar.ui.returndotlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnDotListFragment_ViewBinder implements ViewBinder<ReturnDotListFragment> {
  @Override public Unbinder bind(Finder finder, ReturnDotListFragment target, Object source) {
    return new ReturnDotListFragment_ViewBinding<>(target, finder, source);
  }
}
