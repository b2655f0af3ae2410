/*
 * Assigns the activity's five @BindView fields from the source views when constructed, and sets
 * them back to null in unbind. The binding holds the target until unbind, so the activity's view
 * fields are valid from binding until that call.
 */
package com.rennedex.jingkaicar.ui.recruitowner.list;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RecruitOwnerRecordActivity_ViewBinding<T extends RecruitOwnerRecordActivity>
    implements Unbinder {
  protected T target;

  public RecruitOwnerRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view not of the given class, makes construction
    // fail with the quoted field name in the message.
    target.mLayoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", Toolbar.class);
    target.nodata_lv = finder.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodata_lv'", LinearLayout.class);
    target.data_lv = finder.findRequiredViewAsType(source, R.id.data_lv, "field 'data_lv'", LinearLayout.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'refreshLayout'", RefreshLayout.class);
    target.recruit_owner_recycler = finder.findRequiredViewAsType(source, R.id.recruit_owner_recycler, "field 'recruit_owner_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call reaches this throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutToolbar = null;
    target.nodata_lv = null;
    target.data_lv = null;
    target.refreshLayout = null;
    target.recruit_owner_recycler = null;

    this.target = null;
  }
}
