/*
 * Lets ButterKnife bind an InvoiceFinishedAdapter.ViewHolder: bind builds an
 * InvoiceFinishedAdapter$ViewHolder_ViewBinding, which resolves the row views at once and is
 * returned as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceFinishedAdapter$ViewHolder_ViewBinder
    implements ViewBinder<InvoiceFinishedAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InvoiceFinishedAdapter.ViewHolder target, Object source
      ) {
    return new InvoiceFinishedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
