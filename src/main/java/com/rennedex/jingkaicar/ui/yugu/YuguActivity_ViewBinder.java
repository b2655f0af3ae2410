/*
 * Creates a YuguActivity_ViewBinding for the target activity, which holds the bound views until
 * unbind is called.
 */
package com.rennedex.jingkaicar.ui.yugu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YuguActivity_ViewBinder implements ViewBinder<YuguActivity> {
  @Override public Unbinder bind(Finder finder, YuguActivity target, Object source) {
    return new YuguActivity_ViewBinding<>(target, finder, source);
  }
}
