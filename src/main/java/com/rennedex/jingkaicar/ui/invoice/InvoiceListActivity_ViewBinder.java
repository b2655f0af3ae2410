/*
 * Entry point ButterKnife uses to bind an InvoiceListActivity: it constructs
 * InvoiceListActivity_ViewBinding, which performs the lookups and serves as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.invoice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceListActivity_ViewBinder implements ViewBinder<InvoiceListActivity> {
  @Override
  public Unbinder bind(Finder finder, InvoiceListActivity target, Object source) {
    return new InvoiceListActivity_ViewBinding<>(target, finder, source);
  }
}
