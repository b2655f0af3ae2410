/*
 * Returns a new LongOrderListFragment_ViewBinding for target and source; the returned Unbinder
 * releases the two bound views.
 */
package com.rennedex.jingkaicar.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LongOrderListFragment_ViewBinder implements ViewBinder<LongOrderListFragment> {
  @Override
  public Unbinder bind(Finder finder, LongOrderListFragment target, Object source) {
    return new LongOrderListFragment_ViewBinding<>(target, finder, source);
  }
}
