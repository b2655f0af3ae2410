/*
 * Returns a new InvoiceUnFinishedFragment_ViewBinding that binds target's views from source; the
 * caller keeps this Unbinder to release them later.
 */
package com.rennedex.jingkaicar.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceUnFinishedFragment_ViewBinder implements ViewBinder<InvoiceUnFinishedFragment> {
  @Override
  public Unbinder bind(Finder finder, InvoiceUnFinishedFragment target, Object source) {
    return new InvoiceUnFinishedFragment_ViewBinding<>(target, finder, source);
  }
}
