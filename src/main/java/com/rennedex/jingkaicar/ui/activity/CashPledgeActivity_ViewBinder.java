/*
 * Binds a CashPledgeActivity by constructing a CashPledgeActivity_ViewBinding from the target,
 * finder and source and returning it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashPledgeActivity_ViewBinder implements ViewBinder<CashPledgeActivity> {
  @Override
  public Unbinder bind(Finder finder, CashPledgeActivity target, Object source) {
    return new CashPledgeActivity_ViewBinding<>(target, finder, source);
  }
}
