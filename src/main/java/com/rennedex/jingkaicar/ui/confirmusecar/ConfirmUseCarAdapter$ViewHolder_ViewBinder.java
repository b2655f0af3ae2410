/*
 * Gives ButterKnife a binder for the adapter's ViewHolder, where bind creates the binding object
 * that fills the holder's two text views from the source.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmUseCarAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ConfirmUseCarAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ConfirmUseCarAdapter.ViewHolder holder, Object source)
  {
    return new ConfirmUseCarAdapter$ViewHolder_ViewBinding<>(holder, finder, source);
  }
}
