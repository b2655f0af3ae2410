/*
 * Gives Butter Knife a binding for InvoiceHistoryActivity: bind creates an
 * InvoiceHistoryActivity_ViewBinding, which fills the toolbar and list at once and is returned as
 * the Unbinder.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceHistoryActivity_ViewBinder implements ViewBinder<InvoiceHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, InvoiceHistoryActivity target, Object source) {
    return new InvoiceHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
