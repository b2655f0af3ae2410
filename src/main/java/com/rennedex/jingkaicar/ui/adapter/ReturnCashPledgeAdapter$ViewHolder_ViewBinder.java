/*
 * Connects a ReturnCashPledgeAdapter.ViewHolder to ButterKnife by creating the binding that fills
 * its image, reason and divider fields from source, and returns it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnCashPledgeAdapter$ViewHolder_ViewBinder implements ViewBinder<ReturnCashPledgeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ReturnCashPledgeAdapter.ViewHolder target, Object source) {
    return new ReturnCashPledgeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
