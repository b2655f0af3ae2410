/*
 * Butter Knife binder that handles each bind request for GuideActivity_1 by returning a new
 * GuideActivity_1_ViewBinding built on the given finder and source.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("all")
public final class GuideActivity_1_ViewBinder implements ViewBinder<GuideActivity_1> {
  @Override
  public Unbinder bind(Finder finder, GuideActivity_1 target, Object source) {
    return new GuideActivity_1_ViewBinding<>(target, finder, source);
  }
}
