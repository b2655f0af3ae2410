/*
 * Entry point ButterKnife uses for the result activity: bind builds the binding that fills the
 * activity's view fields and returns it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.recruitowner.result;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecruitOwnerResultActivity_ViewBinder implements ViewBinder<RecruitOwnerResultActivity> {
  @Override
  public Unbinder bind(Finder finder, RecruitOwnerResultActivity target, Object source) {
    return new RecruitOwnerResultActivity_ViewBinding<>(target, finder, source);
  }
}
