/*
 * Supplies the binding for an AdditionalCostsAdapter.ViewHolder: bind passes target, finder and
 * source to a new ViewBinding that fills the holder's four view fields.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdditionalCostsAdapter$ViewHolder_ViewBinder implements ViewBinder<AdditionalCostsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AdditionalCostsAdapter.ViewHolder target, Object source) {
    return new AdditionalCostsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
