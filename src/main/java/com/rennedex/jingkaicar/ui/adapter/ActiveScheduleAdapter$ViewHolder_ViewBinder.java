/*
 * Supplies the binding for an ActiveScheduleAdapter.ViewHolder: bind passes the target, finder and
 * source view to a new ViewBinding, whose constructor fills the holder's view fields.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActiveScheduleAdapter$ViewHolder_ViewBinder implements ViewBinder<ActiveScheduleAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ActiveScheduleAdapter.ViewHolder target, Object source) {
    return new ActiveScheduleAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
