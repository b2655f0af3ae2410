/*
 * Butter Knife entry point for LongRentActivity: bind returns a new LongRentActivity_ViewBinding
 * for the target, finder and source as its Unbinder.
 */
package com.rennedex.jingkaicar.ui.longrent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LongRentActivity_ViewBinder implements ViewBinder<LongRentActivity> {
  @Override
  public Unbinder bind(Finder finder, LongRentActivity target, Object source) {
    return new LongRentActivity_ViewBinding<>(target, finder, source);
  }
}
