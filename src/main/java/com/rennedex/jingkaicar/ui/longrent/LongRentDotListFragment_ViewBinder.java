/*
 * Creates the binding that attaches a LongRentDotListFragment's views from source; the returned
 * Unbinder releases them.
 */
package com.rennedex.jingkaicar.ui.longrent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LongRentDotListFragment_ViewBinder implements ViewBinder<LongRentDotListFragment> {
  @Override
  public Unbinder bind(Finder finder, LongRentDotListFragment target, Object source) {
    return new LongRentDotListFragment_ViewBinding<>(target, finder, source);
  }
}
