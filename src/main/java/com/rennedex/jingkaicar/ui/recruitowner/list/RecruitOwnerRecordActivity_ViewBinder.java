/*
 * Binds a RecruitOwnerRecordActivity's views by creating a RecruitOwnerRecordActivity_ViewBinding
 * for it, which is returned as the Unbinder that later clears them.
 */
package com.rennedex.jingkaicar.ui.recruitowner.list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecruitOwnerRecordActivity_ViewBinder implements ViewBinder<RecruitOwnerRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, RecruitOwnerRecordActivity target, Object source) {
    return new RecruitOwnerRecordActivity_ViewBinding<>(target, finder, source);
  }
}
