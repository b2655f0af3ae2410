/*
 * Binds AboutUsActivity's views. The constructor finds the version label and toolbar in source and
 * assigns them to the target's fields. unbind nulls those fields and drops the target, so neither
 * view is held afterwards.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

/**
 * Binds AboutUsActivity's version label and toolbar, and clears them on unbind.
 */
public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  public AboutUsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mToolbar = null;
  }
}
