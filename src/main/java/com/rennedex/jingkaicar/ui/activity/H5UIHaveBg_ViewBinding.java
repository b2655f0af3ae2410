/*
 * Fills H5UIHaveBg's toolbar, WebView and progress bar from source by id. The activity uses these
 * fields in initView and loadData, so binding has to come first. unbind nulls the three fields and
 * the target a single time; a second call throws IllegalStateException.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class H5UIHaveBg_ViewBinding<T extends H5UIHaveBg> implements Unbinder {
  protected T target;

  public H5UIHaveBg_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws when the id is missing or has the wrong view type, so a field is
    // never left silently null.
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.wv_rule = finder.findRequiredViewAsType(source, R.id.wv_rule, "field 'wv_rule'", WebView.class);
    target.pb_load_progress = finder.findRequiredViewAsType(source, R.id.pb_load_progress, "field 'pb_load_progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutToolbar = null;
    target.wv_rule = null;
    target.pb_load_progress = null;

    this.target = null;
  }
}
