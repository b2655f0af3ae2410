/*
 * Supplies the ButterKnife binding for a RecruitOwnerHomeAdapter row holder, creating the Unbinder
 * that fills and later clears its title, content and icon views.
 */
package com.rennedex.jingkaicar.ui.recruitowner.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecruitOwnerHomeAdapter$RecruitOwnerHomeViewHolder_ViewBinder implements ViewBinder<RecruitOwnerHomeAdapter.RecruitOwnerHomeViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecruitOwnerHomeAdapter.RecruitOwnerHomeViewHolder target, Object source) {
    return new RecruitOwnerHomeAdapter$RecruitOwnerHomeViewHolder_ViewBinding<>(target, finder, source);
  }
}
