/*
 * Fills OrderListFragment's list and empty-text fields from a layout source; unbind() nulls them
 * and clears target, so calling unbind() a second time throws.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  public OrderListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Neither view gets a listener here, so unbind() has only fields to clear; the item click
    // listener is set by the fragment itself.
    target.mList = finder.findRequiredViewAsType(source, R.id.id_list, "field 'mList'", ListView.class);
    target.mTvEmpty = finder.findRequiredViewAsType(source, R.id.id_tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mList = null;
    target.mTvEmpty = null;

    this.target = null;
  }
}
