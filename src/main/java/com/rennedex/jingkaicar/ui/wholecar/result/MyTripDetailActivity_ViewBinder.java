/*
 * Butterknife binder that wraps an activity and source in a MyTripDetailActivity_ViewBinding,
 * whose unbind later clears the bound fields.
 */
package com.rennedex.jingkaicar.ui.wholecar.result;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTripDetailActivity_ViewBinder implements ViewBinder<MyTripDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MyTripDetailActivity target, Object source) {
    return new MyTripDetailActivity_ViewBinding<>(target, finder, source);
  }
}
