/*
 * Gives Butter Knife a binding for H5UINoBg: bind creates an H5UINoBg_ViewBinding, which fills the
 * views at once and is the Unbinder used to clear them.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5UINoBg_ViewBinder implements ViewBinder<H5UINoBg> {
  @Override
  public Unbinder bind(Finder finder, H5UINoBg target, Object source) {
    return new H5UINoBg_ViewBinding<>(target, finder, source);
  }
}
