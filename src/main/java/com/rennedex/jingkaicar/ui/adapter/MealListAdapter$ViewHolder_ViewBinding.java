/*
 * Binds the name and content text views of a MealListAdapter row into its holder at construction;
 * unbind nulls both fields and releases the holder.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class MealListAdapter$ViewHolder_ViewBinding<T extends MealListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MealListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvMealName = finder.findRequiredViewAsType(source, R.id.id_meal_name, "field 'mTvMealName'", TextView.class);
    target.mTvMealContent = finder.findRequiredViewAsType(source, R.id.id_meal_content, "field 'mTvMealContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds, because the second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMealName = null;
    target.mTvMealContent = null;

    this.target = null;
  }
}
