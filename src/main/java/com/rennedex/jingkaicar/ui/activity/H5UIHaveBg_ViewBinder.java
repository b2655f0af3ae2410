/*
 * Gives Butter Knife a binding for H5UIHaveBg: bind creates an H5UIHaveBg_ViewBinding, which fills
 * the views at once and serves as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5UIHaveBg_ViewBinder implements ViewBinder<H5UIHaveBg> {
  @Override
  public Unbinder bind(Finder finder, H5UIHaveBg target, Object source) {
    return new H5UIHaveBg_ViewBinding<>(target, finder, source);
  }
}
