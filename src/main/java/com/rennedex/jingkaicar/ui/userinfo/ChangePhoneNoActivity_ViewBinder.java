/*
 * Builds a ChangePhoneNoActivity_ViewBinding for the activity, which binds its views and clicks;
 * the returned Unbinder releases them.
 */
package com.rennedex.jingkaicar.ui.userinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneNoActivity_ViewBinder implements ViewBinder<ChangePhoneNoActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePhoneNoActivity target, Object source) {
    return new ChangePhoneNoActivity_ViewBinding<>(target, finder, source);
  }
}
