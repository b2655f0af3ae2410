/*
 * Creates the ConfirmUseCarActivity_ViewBinding that wires the activity's views and clicks, and
 * returns it as the Unbinder that clears them.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmUseCarActivity_ViewBinder implements ViewBinder<ConfirmUseCarActivity> {
  @Override public Unbinder bind(Finder finder, ConfirmUseCarActivity target, Object source) {
    return new ConfirmUseCarActivity_ViewBinding<>(target, finder, source);
  }
}
