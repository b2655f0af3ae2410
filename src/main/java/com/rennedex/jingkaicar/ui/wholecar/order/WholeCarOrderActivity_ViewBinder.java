/*
 * bind creates a WholeCarOrderActivity_ViewBinding for the given target and source and returns it
 * as the Unbinder used later to release it.
 */
package com.rennedex.jingkaicar.ui.wholecar.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WholeCarOrderActivity_ViewBinder implements ViewBinder<WholeCarOrderActivity> {
  @Override public Unbinder bind(Finder finder, WholeCarOrderActivity target, Object source) {
    return new WholeCarOrderActivity_ViewBinding<>(target, finder, source);
  }
}
