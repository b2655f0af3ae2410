/*
 * Gives ButterKnife a PrePayInfoActivity_ViewBinding for each bind of PrePayInfoActivity, passing
 * target, finder and source straight through.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrePayInfoActivity_ViewBinder
    implements ViewBinder<PrePayInfoActivity> {
  @Override public Unbinder bind(Finder finder, PrePayInfoActivity target, Object source) {
    return new PrePayInfoActivity_ViewBinding<>(target, finder, source);
  }
}
