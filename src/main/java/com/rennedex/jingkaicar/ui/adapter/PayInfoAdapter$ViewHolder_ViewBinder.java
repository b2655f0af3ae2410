/*
 * Lets ButterKnife bind a cost row holder by creating a binding that fills its two text fields and
 * can later clear them.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayInfoAdapter$ViewHolder_ViewBinder implements ViewBinder<PayInfoAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PayInfoAdapter.ViewHolder target, Object source) {
    return new PayInfoAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
