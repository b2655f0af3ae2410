/*
 * Returns a ChoosePathFragment_ViewBinding for the fragment and source as the Unbinder that
 * ButterKnife later uses to clear the bindings.
 */
package com.rennedex.jingkaicar.ui.yugu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChoosePathFragment_ViewBinder implements ViewBinder<ChoosePathFragment> {
  @Override
  public Unbinder bind(Finder finder, ChoosePathFragment target, Object source) {
    return new ChoosePathFragment_ViewBinding<>(target, finder, source);
  }
}
