/*
 * Gives ButterKnife a binder for InvoiceOrderListAdapter row holders: bind builds the matching
 * ViewBinding, whose constructor fills the holder's view fields from source.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceOrderListAdapter$ViewHolder_ViewBinder implements ViewBinder<InvoiceOrderListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InvoiceOrderListAdapter.ViewHolder target, Object source) {
    return new InvoiceOrderListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
