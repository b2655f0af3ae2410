/*
 * Butterknife binder that creates the CategoryViewHolder binding for a target and source; the
 * returned Unbinder is what later clears those view fields.
 */
package com.rennedex.jingkaicar.ui.wholecar.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WholeCarOrderTypeAdapter$CategoryViewHolder_ViewBinder implements ViewBinder<WholeCarOrderTypeAdapter.CategoryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WholeCarOrderTypeAdapter.CategoryViewHolder target, Object source) {
    return new WholeCarOrderTypeAdapter$CategoryViewHolder_ViewBinding<>(target, finder, source);
  }
}
