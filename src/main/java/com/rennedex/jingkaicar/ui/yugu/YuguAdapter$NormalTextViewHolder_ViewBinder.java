/*
 * Creates the NormalTextViewHolder binding object, which sets the holder's text, arrow and icon
 * views and its row click handler.
 */
package com.rennedex.jingkaicar.ui.yugu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YuguAdapter$NormalTextViewHolder_ViewBinder implements ViewBinder<YuguAdapter.NormalTextViewHolder> {
  @Override public Unbinder bind(Finder finder, YuguAdapter.NormalTextViewHolder target,
      Object source) {
    return new YuguAdapter$NormalTextViewHolder_ViewBinding<>(target, finder, source);
  }
}
