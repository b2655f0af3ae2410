/*
 * Looks up the toolbar, the empty-text view and the recycler by id in the source and stores them
 * in the activity's fields; each view is looked up as required. unbind clears those same fields
 * and the target reference, so it can run only once.
 */
package com.rennedex.jingkaicar.ui.dotlist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class DotListActivity_ViewBinding<T extends DotListActivity> implements Unbinder {
  protected T target;

  public DotListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvEmpty = finder.findRequiredViewAsType(source, R.id.id_tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.id_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvEmpty = null;
    target.mRecycler = null;

    this.target = null;
  }
}
