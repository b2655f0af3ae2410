/*
 * Lets Butter Knife bind the store-selection fragment: bind passes target, finder and source to a
 * binding object that unbind later clears.
 */
package com.rennedex.jingkaicar.ui.selectstore;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectStoreFragment_ViewBinder implements ViewBinder<SelectStoreFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectStoreFragment target, Object source) {
    return new SelectStoreFragment_ViewBinding<>(target, finder, source);
  }
}
