/*
 * Fills and clears the five view fields of the meal row holder. The constructor looks up each view
 * by resource id in the source and casts it to the field's type. The returned object's unbind sets
 * the same fields back to null.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class MealListNewAdapter$ViewHolder_ViewBinding<T extends MealListNewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MealListNewAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.mIvImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvMealName = finder.findRequiredViewAsType(source, R.id.tv_meal_name, "field 'mTvMealName'", TextView.class);
    target.mTvMealTip = finder.findRequiredViewAsType(source, R.id.tv_meal_tip, "field 'mTvMealTip'", TextView.class);
    target.mTvMealPrice = finder.findRequiredViewAsType(source, R.id.tv_meal_price, "field 'mTvMealPrice'", TextView.class);
    target.mRlMeal = finder.findRequiredViewAsType(source, R.id.rl_meal, "field 'mRlMeal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind set the target to null, so a second unbind throws here and a binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImage = null;
    target.mTvMealName = null;
    target.mTvMealTip = null;
    target.mTvMealPrice = null;
    target.mRlMeal = null;

    this.target = null;
  }
}
