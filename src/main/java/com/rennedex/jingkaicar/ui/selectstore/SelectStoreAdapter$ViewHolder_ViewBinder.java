/*
 * Lets Butter Knife bind a store row holder: bind passes the target, finder and source to a
 * binding object whose unbind later clears them.
 */
package com.rennedex.jingkaicar.ui.selectstore;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectStoreAdapter$ViewHolder_ViewBinder implements ViewBinder<SelectStoreAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectStoreAdapter.ViewHolder target, Object source) {
    return new SelectStoreAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
