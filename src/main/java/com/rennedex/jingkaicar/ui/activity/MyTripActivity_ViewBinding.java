/*
 * Fills MyTripActivity's toolbar, WebView and progress-bar fields by view id as required views,
 * and nulls them on unbind.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class MyTripActivity_ViewBinding<T extends MyTripActivity> implements Unbinder {
  protected T target;

  public MyTripActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.webv = finder.findRequiredViewAsType(source, R.id.webv, "field 'webv'", WebView.class);
    target.pb_load_progress = finder.findRequiredViewAsType(source, R.id.pb_load_progress, "field 'pb_load_progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.webv = null;
    target.pb_load_progress = null;

    this.target = null;
  }
}
