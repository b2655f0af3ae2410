/*
 * Binds a StartRevertCarActivity by building a StartRevertCarActivity_ViewBinding, which also
 * serves as the returned Unbinder.
 */
package com.rennedex.jingkaicar.ui.backcar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StartRevertCarActivity_ViewBinder implements ViewBinder<StartRevertCarActivity> {
  @Override
  public Unbinder bind(Finder finder, StartRevertCarActivity target, Object source) {
    return new StartRevertCarActivity_ViewBinding<>(target, finder, source);
  }
}
