/*
 * Looks up the list and the empty-state text view by id in source and stores them in
 * LongOrderListFragment's fields. Both ids must exist in the layout. Unbind nulls the fields and
 * may run only once.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class LongOrderListFragment_ViewBinding<T extends LongOrderListFragment> implements Unbinder {
  protected T target;

  public LongOrderListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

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
