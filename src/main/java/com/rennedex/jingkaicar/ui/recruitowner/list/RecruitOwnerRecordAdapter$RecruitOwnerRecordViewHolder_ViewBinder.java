/*
 * Binds the record row holder's TextView fields by creating a
 * RecruitOwnerRecordAdapter$RecruitOwnerRecordViewHolder_ViewBinding. This is reached when the
 * holder's constructor calls ButterKnife.bind, and the returned Unbinder can clear the fields.
 */
package com.rennedex.jingkaicar.ui.recruitowner.list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecruitOwnerRecordAdapter$RecruitOwnerRecordViewHolder_ViewBinder implements ViewBinder<RecruitOwnerRecordAdapter.RecruitOwnerRecordViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecruitOwnerRecordAdapter.RecruitOwnerRecordViewHolder target, Object source) {
    return new RecruitOwnerRecordAdapter$RecruitOwnerRecordViewHolder_ViewBinding<>(target, finder, source);
  }
}
