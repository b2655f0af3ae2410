/*
 * Connects a HomeCarListAdapter.ViewHolder to the eight views of a car row and disconnects it
 * again. The constructor fills every field from the source by id and expected type. unbind sets
 * each field and the held target to null, after which the holder no longer references the row
 * views.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class HomeCarListAdapter$ViewHolder_ViewBinding<T extends HomeCarListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeCarListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws when a required id is missing or has another view type, naming the field in the
    // message.
    target.mLlPercent = finder.findRequiredViewAsType(source, R.id.ll_percent, "field 'mLlPercent'", LinearLayout.class);
    target.mTvKilometers = finder.findRequiredViewAsType(source, R.id.tv_kilometers, "field 'mTvKilometers'", TextView.class);
    target.mTvCarName = finder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvCarNumber = finder.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvRule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mIvNext = finder.findRequiredViewAsType(source, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    target.mIvRule = finder.findRequiredViewAsType(source, R.id.iv_rule, "field 'mIvRule'", ImageView.class);
    target.mIvBitmap = finder.findRequiredViewAsType(source, R.id.iv_bitmap, "field 'mIvBitmap'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first call target is null, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlPercent = null;
    target.mTvKilometers = null;
    target.mTvCarName = null;
    target.mTvCarNumber = null;
    target.mTvRule = null;
    target.mIvNext = null;
    target.mIvRule = null;
    target.mIvBitmap = null;

    this.target = null;
  }
}
