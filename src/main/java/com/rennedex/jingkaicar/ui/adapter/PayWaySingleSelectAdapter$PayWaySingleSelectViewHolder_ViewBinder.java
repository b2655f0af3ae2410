/*
 * Lets ButterKnife bind a pay way holder by creating a binding that fills its three views, wires
 * its row click and can later undo both.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayWaySingleSelectAdapter$PayWaySingleSelectViewHolder_ViewBinder implements ViewBinder<PayWaySingleSelectAdapter.PayWaySingleSelectViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PayWaySingleSelectAdapter.PayWaySingleSelectViewHolder target,
      Object source) {
    return new PayWaySingleSelectAdapter$PayWaySingleSelectViewHolder_ViewBinding<>(target, finder, source);
  }
}
