/*
 * Fills InvoiceHistoryActivity's toolbar and history list from source by id; initView needs both
 * to be set. unbind nulls both fields and the target a single time, and a repeated call throws
 * IllegalStateException.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class InvoiceHistoryActivity_ViewBinding<T extends InvoiceHistoryActivity> implements Unbinder {
  protected T target;

  public InvoiceHistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    // The list is found under the lv_history id; a missing or wrongly typed view throws here.
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_history, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutToolbar = null;
    target.mListView = null;

    this.target = null;
  }
}
