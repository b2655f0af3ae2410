/*
 * Butter Knife binding for the invoice order list screen: the constructor needs the activity's
 * views already inflated, because findRequiredViewAsType throws when an id is missing or has
 * another type, and unbind may run only once.
 */
package com.rennedex.jingkaicar.ui.invoice;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

/**
 * Binds InvoiceOrderListActivity's toolbar and order list, and clears them on unbind.
 */
public class InvoiceOrderListActivity_ViewBinding<T extends InvoiceOrderListActivity> implements Unbinder {
  protected T target;

  public InvoiceOrderListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.id_list, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding already cleared, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mListView = null;
  }
}
