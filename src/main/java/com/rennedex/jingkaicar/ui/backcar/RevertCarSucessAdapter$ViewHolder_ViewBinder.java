/*
 * Creates the binding for a RevertCarSucessAdapter.ViewHolder, returned as an Unbinder that clears
 * the holder's two text views.
 */
package com.rennedex.jingkaicar.ui.backcar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RevertCarSucessAdapter$ViewHolder_ViewBinder
  implements ViewBinder<RevertCarSucessAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RevertCarSucessAdapter.ViewHolder target, Object source) {
    return new RevertCarSucessAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
