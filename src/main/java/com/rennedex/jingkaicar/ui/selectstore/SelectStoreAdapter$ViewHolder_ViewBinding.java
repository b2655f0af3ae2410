/*
 * Fills a store row holder's three text views from its source view and clears them again on
 * unbind. The constructor does every lookup, so the holder is usable as soon as it returns.
 */
package com.rennedex.jingkaicar.ui.selectstore;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class SelectStoreAdapter$ViewHolder_ViewBinding<T extends SelectStoreAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SelectStoreAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView; the quoted field name
    // goes into that error message.
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvDistance = finder.findRequiredViewAsType(source, R.id.id_tv_distance, "field 'mTvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAddress = null;
    target.mTvName = null;
    target.mTvDistance = null;

    this.target = null;
  }
}
