/*
 * Builds an ApplyInvoiceActivity_ViewBinding for the given target and source, and returns it as
 * the Unbinder that undoes the binding.
 */
package com.rennedex.jingkaicar.ui.invoice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyInvoiceActivity_ViewBinder implements ViewBinder<ApplyInvoiceActivity> {
  @Override
  public Unbinder bind(Finder finder, ApplyInvoiceActivity target, Object source) {
    return new ApplyInvoiceActivity_ViewBinding<>(target, finder, source);
  }
}
