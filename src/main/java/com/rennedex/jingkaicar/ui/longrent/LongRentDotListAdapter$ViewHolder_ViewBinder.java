/*
 * Creates the binding that fills one LongRentDotListAdapter.ViewHolder's view fields from source;
 * the returned Unbinder clears them again.
 */
package com.rennedex.jingkaicar.ui.longrent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LongRentDotListAdapter$ViewHolder_ViewBinder implements ViewBinder<LongRentDotListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LongRentDotListAdapter.ViewHolder target, Object source) {
    return new LongRentDotListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
