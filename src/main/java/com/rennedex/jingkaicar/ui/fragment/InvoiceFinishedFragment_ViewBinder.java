/*
 * Binds an InvoiceFinishedFragment by returning a new InvoiceFinishedFragment_ViewBinding for the
 * target, finder and source.
 */
package com.rennedex.jingkaicar.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceFinishedFragment_ViewBinder implements ViewBinder<InvoiceFinishedFragment> {
  @Override
  public Unbinder bind(Finder finder, InvoiceFinishedFragment target, Object source) {
    return new InvoiceFinishedFragment_ViewBinding<>(target, finder, source);
  }
}
