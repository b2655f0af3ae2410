/*
 * Fills the activity's toolbar, empty-text and recycler fields from views in source and clears
 * them again on unbind; it adds no click listeners.
 */
package com.rennedex.jingkaicar.ui.carlist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class CarListActivity_ViewBinding<T extends CarListActivity> implements Unbinder {
  protected T target;

  public CarListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, so the layout must contain all
    // three views.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvEmpty = finder.findRequiredViewAsType(source, R.id.id_tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.id_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvEmpty = null;
    target.mRecycler = null;

    this.target = null;
  }
}
