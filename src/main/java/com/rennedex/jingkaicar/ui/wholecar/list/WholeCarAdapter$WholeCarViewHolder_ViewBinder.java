/*
 * Implements ButterKnife's ViewBinder for the whole-car row holder. Each bind call is handed to a
 * new binding that finds the views and can later release them.
 */
package com.rennedex.jingkaicar.ui.wholecar.list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WholeCarAdapter$WholeCarViewHolder_ViewBinder implements ViewBinder<WholeCarAdapter.WholeCarViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WholeCarAdapter.WholeCarViewHolder target, Object source) {
    return new WholeCarAdapter$WholeCarViewHolder_ViewBinding<>(target, finder, source);
  }
}
