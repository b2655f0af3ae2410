/*
 * Lets ButterKnife bind LongOderListAdapter row holders by creating the matching ViewBinding for a
 * target and source.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LongOderListAdapter$ViewHolder_ViewBinder implements ViewBinder<LongOderListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LongOderListAdapter.ViewHolder target, Object source) {
    return new LongOderListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
