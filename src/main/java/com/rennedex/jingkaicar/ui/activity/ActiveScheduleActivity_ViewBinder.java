/*
 * Binds an ActiveScheduleActivity by constructing an ActiveScheduleActivity_ViewBinding from the
 * target, finder and source and returning it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActiveScheduleActivity_ViewBinder implements ViewBinder<ActiveScheduleActivity> {
  @Override
  public Unbinder bind(Finder finder, ActiveScheduleActivity target, Object source) {
    return new ActiveScheduleActivity_ViewBinding<>(target, finder, source);
  }
}
