/*
 * Creates the binding that fills a LongRentDotActivity's views from source; the returned Unbinder
 * releases them.
 */
package com.rennedex.jingkaicar.ui.longrent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LongRentDotActivity_ViewBinder implements ViewBinder<LongRentDotActivity> {
  @Override
  public Unbinder bind(Finder finder, LongRentDotActivity target, Object source) {
    return new LongRentDotActivity_ViewBinding<>(target, finder, source);
  }
}
