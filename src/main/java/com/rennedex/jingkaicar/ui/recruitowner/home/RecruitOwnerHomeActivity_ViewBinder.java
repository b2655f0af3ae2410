/*
 * Creates the ButterKnife binding for RecruitOwnerHomeActivity and returns the Unbinder that later
 * clears its views.
 */
package com.rennedex.jingkaicar.ui.recruitowner.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecruitOwnerHomeActivity_ViewBinder implements ViewBinder<RecruitOwnerHomeActivity> {
  @Override
  public Unbinder bind(Finder finder, RecruitOwnerHomeActivity target, Object source) {
    return new RecruitOwnerHomeActivity_ViewBinding<>(target, finder, source);
  }
}
