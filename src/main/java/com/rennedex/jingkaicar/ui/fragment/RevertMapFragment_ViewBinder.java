/*
 * Factory that ButterKnife calls to create the RevertMapFragment_ViewBinding, which attaches the
 * fragment's views and click handlers.
 */
package com.rennedex.jingkaicar.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RevertMapFragment_ViewBinder implements ViewBinder<RevertMapFragment> {
  @Override
  public Unbinder bind(Finder finder, RevertMapFragment target, Object source) {
    return new RevertMapFragment_ViewBinding<>(target, finder, source);
  }
}
