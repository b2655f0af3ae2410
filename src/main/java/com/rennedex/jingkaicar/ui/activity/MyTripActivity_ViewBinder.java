/*
 * Builds a MyTripActivity_ViewBinding, which fills the activity's view fields from source, and
 * returns it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTripActivity_ViewBinder implements ViewBinder<MyTripActivity> {
  @Override
  public Unbinder bind(Finder finder, MyTripActivity target, Object source) {
    return new MyTripActivity_ViewBinding<>(target, finder, source);
  }
}
