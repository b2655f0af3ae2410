/*
 * Supplies the binding-library factory for the deposit-mode row holder; each call builds a new
 * binding that fills the holder's view fields from the given source.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepositModeAdapter$ViewHolder_ViewBinder implements ViewBinder<DepositModeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DepositModeAdapter.ViewHolder target, Object source) {
    return new DepositModeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
