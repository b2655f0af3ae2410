/*
 * The factory ButterKnife calls to bind a CarRevertSuccessActivity. It only builds the matching
 * ViewBinding for the given target and source.
 */
package com.rennedex.jingkaicar.ui.backcar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarRevertSuccessActivity_ViewBinder implements ViewBinder<CarRevertSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, final CarRevertSuccessActivity target, Object source) {
    return new CarRevertSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
