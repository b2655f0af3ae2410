/*
 * Creates a TestActivity_ViewBinding for the given activity, so one bind call wires its views and
 * clicks; the returned Unbinder undoes it.
 */
package com.rennedex.jingkaicar.ui.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestActivity_ViewBinder implements ViewBinder<TestActivity> {
  @Override
  public Unbinder bind(Finder finder, TestActivity target, Object source) {
    return new TestActivity_ViewBinding<>(target, finder, source);
  }
}
