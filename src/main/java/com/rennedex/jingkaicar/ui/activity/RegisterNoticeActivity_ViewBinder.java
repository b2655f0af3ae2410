/*
 * Butter Knife entry point that binds a RegisterNoticeActivity by building a
 * RegisterNoticeActivity_ViewBinding over the source and returning it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterNoticeActivity_ViewBinder implements ViewBinder<RegisterNoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterNoticeActivity target, Object source) {
    return new RegisterNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
