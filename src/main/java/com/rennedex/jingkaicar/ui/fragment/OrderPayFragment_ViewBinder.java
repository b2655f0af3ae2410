/*
 * Gives ButterKnife a binder that wires an OrderPayFragment by creating an
 * OrderPayFragment_ViewBinding for it.
 */
package com.rennedex.jingkaicar.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPayFragment_ViewBinder implements ViewBinder<OrderPayFragment> {
  @Override public Unbinder bind(Finder finder, OrderPayFragment target, Object source) {
    return new OrderPayFragment_ViewBinding<>(target, finder, source);
  }
}
