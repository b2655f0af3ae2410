/*
 * Butter Knife's entry point for UserInfoActivity: bind only constructs a
 * UserInfoActivity_ViewBinding, which does the view lookups and click wiring and is returned as
 * the Unbinder.
 */
package com.rennedex.jingkaicar.ui.userinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, UserInfoActivity target, Object source) {
    return new UserInfoActivity_ViewBinding<>(target, finder, source);
  }
}
