/*
 * Looks up the fragment's toolbar, refresh layout and list view from its source view when
 * constructed, and nulls them again on unbind.
 */
package com.rennedex.jingkaicar.ui.selectstore;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class SelectStoreFragment_ViewBinding<T extends SelectStoreFragment> implements Unbinder {
  protected T target;

  public SelectStoreFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these ids fails at bind time.
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.id_ly_swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.id_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecycler = null;

    this.target = null;
  }
}
