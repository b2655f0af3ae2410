/*
 * Lets Butter Knife bind an InvoiceOrderListActivity: bind returns a new
 * InvoiceOrderListActivity_ViewBinding for the target and source, and that binding is the Unbinder
 * that undoes it.
 */
package com.rennedex.jingkaicar.ui.invoice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceOrderListActivity_ViewBinder implements ViewBinder<InvoiceOrderListActivity> {

    @Override
    public butterknife.Unbinder bind(Finder finder, InvoiceOrderListActivity target, Object source) {
        return new InvoiceOrderListActivity_ViewBinding<InvoiceOrderListActivity>(target, finder, source);
    }

}
