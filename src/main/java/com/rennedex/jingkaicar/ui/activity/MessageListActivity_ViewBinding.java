/*
 * Fills MessageListActivity's toolbar, list, empty-text and refresh-layout fields by view id, and
 * nulls them again on unbind. Each lookup is marked required and is given the field name to use in
 * its error message.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  public MessageListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLayoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", Toolbar.class);
    target.mIdList = finder.findRequiredViewAsType(source, R.id.id_list, "field 'mIdList'", ListView.class);
    target.mIdTvEmpty = finder.findRequiredViewAsType(source, R.id.id_tv_empty, "field 'mIdTvEmpty'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutToolbar = null;
    target.mIdList = null;
    target.mIdTvEmpty = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
