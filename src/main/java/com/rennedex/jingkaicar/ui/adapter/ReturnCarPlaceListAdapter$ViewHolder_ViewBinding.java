/*
 * Looks up each of the place row's five text views in source and stores them in the target holder.
 * It keeps the target so that unbind can clear the same fields later.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ReturnCarPlaceListAdapter$ViewHolder_ViewBinding<T extends ReturnCarPlaceListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ReturnCarPlaceListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or the view is not a
    // TextView, so layout ids and field types must match.
    target.mTvCarPlace = finder.findRequiredViewAsType(source, R.id.id_tv_car_place, "field 'mTvCarPlace'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvLocation = finder.findRequiredViewAsType(source, R.id.id_tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvDistance = finder.findRequiredViewAsType(source, R.id.id_tv_distance, "field 'mTvDistance'", TextView.class);
    target.btnNavi = finder.findRequiredViewAsType(source, R.id.btn_navigation, "field 'btnNavi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCarPlace = null;
    target.mTvName = null;
    target.mTvLocation = null;
    target.mTvDistance = null;
    target.btnNavi = null;

    this.target = null;
  }
}
