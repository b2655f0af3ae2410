/*
 * Butter Knife entry point that binds a RegisterSucessActivity by building a
 * RegisterSucessActivity_ViewBinding over the source and returning it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterSucessActivity_ViewBinder implements ViewBinder<RegisterSucessActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterSucessActivity target, Object source) {
    return new RegisterSucessActivity_ViewBinding<>(target, finder, source);
  }
}
