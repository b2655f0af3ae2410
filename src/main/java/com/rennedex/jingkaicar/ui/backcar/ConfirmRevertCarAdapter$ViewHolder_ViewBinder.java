/*
 * The ButterKnife entry point for ConfirmRevertCarAdapter.ViewHolder. It creates the ViewBinding
 * that fills the holder's two text views from the given item view.
 */
package com.rennedex.jingkaicar.ui.backcar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmRevertCarAdapter$ViewHolder_ViewBinder implements ViewBinder<ConfirmRevertCarAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ConfirmRevertCarAdapter.ViewHolder target, Object source) {
    return new ConfirmRevertCarAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
