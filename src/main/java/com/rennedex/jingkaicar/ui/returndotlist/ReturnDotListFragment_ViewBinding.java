/*
 * Binds the list of a ReturnDotListFragment. The constructor finds R.id.id_recycler in source and
 * stores it in the target's mRecycler, failing if the view is missing. unbind clears that field
 * and the target, so a second unbind throws.
 */
package com.rennedex.jingkaicar.ui.returndotlist;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ReturnDotListFragment_ViewBinding<T extends ReturnDotListFragment> implements Unbinder {
  protected T target;

  public ReturnDotListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecycler = finder.findRequiredViewAsType(source, R.id.id_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    this.target = null;
  }
}
