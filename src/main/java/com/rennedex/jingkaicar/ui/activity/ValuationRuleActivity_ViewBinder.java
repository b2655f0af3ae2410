/*
 * Gives the binding library a factory for ValuationRuleActivity: bind wraps target and source in a
 * ValuationRuleActivity_ViewBinding and returns it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ValuationRuleActivity_ViewBinder implements ViewBinder<ValuationRuleActivity> {
  @Override
  public Unbinder bind(Finder finder, ValuationRuleActivity target, Object source) {
    return new ValuationRuleActivity_ViewBinding<>(target, finder, source);
  }
}
