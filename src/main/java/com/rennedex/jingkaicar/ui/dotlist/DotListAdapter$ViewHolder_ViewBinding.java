/*
 * Fills the five text views of a DotListAdapter.ViewHolder by id from the row view: name,
 * distance, location, car count and the navigation button. Each view is required. unbind sets them
 * back to null and releases the holder, and calling it again throws.
 */
package com.rennedex.jingkaicar.ui.dotlist;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class DotListAdapter$ViewHolder_ViewBinding<T extends DotListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DotListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvName = finder.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvDistance = finder.findRequiredViewAsType(source, R.id.id_tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvLocation = finder.findRequiredViewAsType(source, R.id.id_tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvCount = finder.findRequiredViewAsType(source, R.id.id_tv_count, "field 'mTvCount'", TextView.class);
    target.btnNavi = finder.findRequiredViewAsType(source, R.id.btn_navigation, "field 'btnNavi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails if bindings were already cleared, because target is set to null at the end of the
    // first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvDistance = null;
    target.mTvLocation = null;
    target.mTvCount = null;
    target.btnNavi = null;

    this.target = null;
  }
}
