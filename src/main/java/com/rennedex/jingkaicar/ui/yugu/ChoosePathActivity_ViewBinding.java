/*
 * Looks up the toolbar, search field and result list of ChoosePathActivity by id and assigns them
 * to its fields. unbind clears those fields and the target, so each binding can be released only
 * once.
 */
package com.rennedex.jingkaicar.ui.yugu;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ChoosePathActivity_ViewBinding<T extends ChoosePathActivity> implements Unbinder {
  protected T target;

  public ChoosePathActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails on a missing id or a wrong view type, and names the field in the error.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtSearch = finder.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", EditText.class);
    target.mList = finder.findRequiredViewAsType(source, R.id.id_list, "field 'mList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mEtSearch = null;
    target.mList = null;

    this.target = null;
  }
}
