/*
 * Fills a row holder's name, distance, location and navigation-button fields with views found by
 * id in source, and clears them on unbind. Each lookup is required, so a row layout that lacks one
 * of these ids fails when the holder is bound rather than later in onBindViewHolder.
 */
package com.rennedex.jingkaicar.ui.longrent;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class LongRentDotListAdapter$ViewHolder_ViewBinding<T extends LongRentDotListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LongRentDotListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvName = finder.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvDistance = finder.findRequiredViewAsType(source, R.id.id_tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvLocation = finder.findRequiredViewAsType(source, R.id.id_tv_location, "field 'mTvLocation'", TextView.class);
    target.btnNavi = finder.findRequiredViewAsType(source, R.id.btn_navigation, "field 'btnNavi'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; target is null after it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvDistance = null;
    target.mTvLocation = null;
    target.btnNavi = null;

    this.target = null;
  }
}
