/*
 * Supplies ButterKnife with a MealListAdapter holder binder that returns a new ViewBinding for
 * target and source.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealListAdapter$ViewHolder_ViewBinder implements ViewBinder<MealListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MealListAdapter.ViewHolder target, Object source) {
    return new MealListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
