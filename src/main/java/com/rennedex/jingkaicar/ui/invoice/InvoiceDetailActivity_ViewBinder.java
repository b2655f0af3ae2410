/*
 * Entry point ButterKnife uses to bind an InvoiceDetailActivity: it only constructs
 * InvoiceDetailActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.invoice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceDetailActivity_ViewBinder implements ViewBinder<InvoiceDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, InvoiceDetailActivity target, Object source) {
    return new InvoiceDetailActivity_ViewBinding<>(target, finder, source);
  }
}
