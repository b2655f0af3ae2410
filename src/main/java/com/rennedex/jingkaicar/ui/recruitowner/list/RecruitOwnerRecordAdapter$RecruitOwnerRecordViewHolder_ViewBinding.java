/*
 * Fills the eight TextView fields of a record row holder from its item view when constructed, and
 * sets them back to null in unbind. Every lookup is required. A row layout that lacks one of these
 * ids, or holds a view other than a TextView under it, fails when onCreateViewHolder builds the
 * holder.
 */
package com.rennedex.jingkaicar.ui.recruitowner.list;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class RecruitOwnerRecordAdapter$RecruitOwnerRecordViewHolder_ViewBinding<T extends RecruitOwnerRecordAdapter.RecruitOwnerRecordViewHolder>
    implements Unbinder {
  protected T target;

  public RecruitOwnerRecordAdapter$RecruitOwnerRecordViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field names in the messages let a failure point at the holder field that could not be
    // bound.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_date = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_contacts = finder.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tv_contacts'", TextView.class);
    target.tv_trusteeship = finder.findRequiredViewAsType(source, R.id.tv_trusteeship, "field 'tv_trusteeship'", TextView.class);
    target.tv_license_plate = finder.findRequiredViewAsType(source, R.id.tv_license_plate, "field 'tv_license_plate'", TextView.class);
    target.tv_register_date = finder.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tv_register_date'", TextView.class);
    target.tv_oneself = finder.findRequiredViewAsType(source, R.id.tv_oneself, "field 'tv_oneself'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_status = null;
    target.tv_date = null;
    target.tv_contacts = null;
    target.tv_trusteeship = null;
    target.tv_license_plate = null;
    target.tv_register_date = null;
    target.tv_oneself = null;

    this.target = null;
  }
}
