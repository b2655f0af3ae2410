/*
 * Binds an AuthedActivity by constructing an AuthedActivity_ViewBinding from the target, finder
 * and source and returning it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthedActivity_ViewBinder implements ViewBinder<AuthedActivity> {
  @Override
  public Unbinder bind(Finder finder, AuthedActivity target, Object source) {
    return new AuthedActivity_ViewBinding<>(target, finder, source);
  }
}
