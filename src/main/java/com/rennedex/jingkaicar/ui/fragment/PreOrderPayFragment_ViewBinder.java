/*
 * Implements Butter Knife's ViewBinder by returning a new PreOrderPayFragment_ViewBinding that
 * binds the target's views from the source.
 */
package com.rennedex.jingkaicar.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreOrderPayFragment_ViewBinder
  implements ViewBinder<PreOrderPayFragment> {
  @Override
  public Unbinder bind(Finder finder, PreOrderPayFragment target, Object source) {
    return new PreOrderPayFragment_ViewBinding<>(target, finder, source);
  }
}
