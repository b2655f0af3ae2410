/*
 * Hands ButterKnife a binding object that wires the activity's views and click handlers.
 */
package com.rennedex.jingkaicar.ui.invoice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyInvoiceNewActivity_ViewBinder implements ViewBinder<ApplyInvoiceNewActivity> {
  @Override
  public Unbinder bind(Finder finder, ApplyInvoiceNewActivity target, Object source) {
    return new ApplyInvoiceNewActivity_ViewBinding<>(target, finder, source);
  }
}
