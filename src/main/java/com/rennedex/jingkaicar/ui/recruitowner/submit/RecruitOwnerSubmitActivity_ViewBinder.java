/*
 * Entry point ButterKnife uses for the submit activity: bind builds the binding that fills its
 * view fields and returns it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.recruitowner.submit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecruitOwnerSubmitActivity_ViewBinder implements ViewBinder<RecruitOwnerSubmitActivity> {
  @Override
  public Unbinder bind(Finder finder, RecruitOwnerSubmitActivity target, Object source) {
    return new RecruitOwnerSubmitActivity_ViewBinding<>(target, finder, source);
  }
}
