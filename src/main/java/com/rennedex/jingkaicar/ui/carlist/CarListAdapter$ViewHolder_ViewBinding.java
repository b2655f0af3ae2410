/*
 * Assigns the six views of a car row from source to the holder's fields: battery bar, kilometres,
 * name, plate, pricing rule and arrow icon. unbind nulls them all and refuses a second call.
 */
package com.rennedex.jingkaicar.ui.carlist;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class CarListAdapter$ViewHolder_ViewBinding<T extends CarListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CarListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All six ids must exist in the row layout with these types, or construction throws; the row
    // layout and the holder's fields have to change together.
    target.mLlPercent = finder.findRequiredViewAsType(source, R.id.ll_percent, "field 'mLlPercent'", LinearLayout.class);
    target.mTvKilometers = finder.findRequiredViewAsType(source, R.id.tv_kilometers, "field 'mTvKilometers'", TextView.class);
    target.mTvCarName = finder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvCarNumber = finder.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvRule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mIvNext = finder.findRequiredViewAsType(source, R.id.iv_next, "field 'mIvNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlPercent = null;
    target.mTvKilometers = null;
    target.mTvCarName = null;
    target.mTvCarNumber = null;
    target.mTvRule = null;
    target.mIvNext = null;

    this.target = null;
  }
}
