/*
 * Hands ButterKnife a new ChoosePathActivity_ViewBinding for the given activity and source,
 * returned as the Unbinder used for later cleanup.
 */
package com.rennedex.jingkaicar.ui.yugu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChoosePathActivity_ViewBinder implements ViewBinder<ChoosePathActivity> {
  @Override
  public Unbinder bind(Finder finder, ChoosePathActivity target, Object source) {
    return new ChoosePathActivity_ViewBinding<>(target, finder, source);
  }
}
