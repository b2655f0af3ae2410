/*
 * Lets ButterKnife bind a meal row holder by creating a binding that fills the holder's view
 * fields and can later clear them.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealListNewAdapter$ViewHolder_ViewBinder implements ViewBinder<MealListNewAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MealListNewAdapter.ViewHolder target, Object source) {
    return new MealListNewAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
