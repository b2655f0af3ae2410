/*
 * Lets ButterKnife bind an order row holder by creating a binding that fills its five text fields
 * and can later clear them.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OderListAdapter$ViewHolder_ViewBinder implements ViewBinder<OderListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OderListAdapter.ViewHolder target, Object source) {
    return new OderListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
