/*
 * Fills the five view fields of a ReturnDotListAdapter.ViewHolder from its item layout and clears
 * them again. The constructor uses the finder to look up each view by id under source, passing the
 * field name for error reporting. unbind nulls every field and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.rennedex.jingkaicar.ui.returndotlist;

import android.support.annotation.UiThread;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ReturnDotListAdapter$ViewHolder_ViewBinding<T extends ReturnDotListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReturnDotListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvName = finder.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvDistance = finder.findRequiredViewAsType(source, R.id.id_tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvLocation = finder.findRequiredViewAsType(source, R.id.id_tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvCount = finder.findRequiredViewAsType(source, R.id.id_tv_count, "field 'mTvCount'", TextView.class);
    target.btnNavi = finder.findRequiredViewAsType(source, R.id.btn_navigation, "field 'btnNavi'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvDistance = null;
    target.mTvLocation = null;
    target.mTvCount = null;
    target.btnNavi = null;

    this.target = null;
  }
}
