/*
 * Gives ButterKnife a PrePaySuccessActivity_ViewBinding for each bind of PrePaySuccessActivity,
 * passing target, finder and source straight through.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrePaySuccessActivity_ViewBinder
    implements ViewBinder<PrePaySuccessActivity> {
  @Override public Unbinder bind(Finder finder, PrePaySuccessActivity target, Object source) {
    return new PrePaySuccessActivity_ViewBinding<>(target, finder, source);
  }
}
