/*
 * Lets ButterKnife's finder-based binding create a CarConditionSubmitActivity_ViewBinding for the
 * activity.
 */
package com.rennedex.jingkaicar.ui.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarConditionSubmitActivity_ViewBinder implements ViewBinder<CarConditionSubmitActivity> {
  @Override
  public Unbinder bind(Finder finder, CarConditionSubmitActivity target, Object source) {
    return new CarConditionSubmitActivity_ViewBinding<>(target, finder, source);
  }
}
