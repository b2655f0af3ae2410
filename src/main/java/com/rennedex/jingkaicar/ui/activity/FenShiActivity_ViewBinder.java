/*
 * Butter Knife binder that handles each bind request for FenShiActivity by returning a new
 * FenShiActivity_ViewBinding built on the given finder and source.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("all")
public final class FenShiActivity_ViewBinder implements ViewBinder<FenShiActivity> {
  @Override
  public Unbinder bind(Finder finder, FenShiActivity target, Object source) {
    return new FenShiActivity_ViewBinding<>(target, finder, source);
  }
}
