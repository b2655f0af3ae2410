/*
 * Binds the toolbar of a ReturnDotListActivity. The constructor finds R.id.layout_toolbar in
 * source and stores it in the target's mToolbar, failing if the view is missing. unbind clears
 * that field, and a second unbind throws.
 */
package com.rennedex.jingkaicar.ui.returndotlist;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ReturnDotListActivity_ViewBinding<T extends ReturnDotListActivity> implements Unbinder {
  protected T target;

  public ReturnDotListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    this.target = null;
  }
}
