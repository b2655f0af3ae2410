/*
 * Lets ButterKnife bind an InvoiceHistoryAdapter.ViewHolder: bind builds an
 * InvoiceHistoryAdapter$ViewHolder_ViewBinding, which resolves the row views immediately and
 * serves as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceHistoryAdapter$ViewHolder_ViewBinder
    implements ViewBinder<InvoiceHistoryAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InvoiceHistoryAdapter.ViewHolder target, Object source) {
    return new InvoiceHistoryAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
