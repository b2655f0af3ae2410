/*
 * Gives Butter Knife a binding for GuideActivity: bind builds a GuideActivity_ViewBinding, which
 * fills the views right away and is returned as the Unbinder that later clears them.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  @Override
  public Unbinder bind(Finder finder, GuideActivity target, Object source) {
    return new GuideActivity_ViewBinding<>(target, finder, source);
  }
}
