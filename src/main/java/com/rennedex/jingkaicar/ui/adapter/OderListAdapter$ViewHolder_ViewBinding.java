/*
 * Fills and clears the text views of the order row holder. The constructor finds each view by id
 * in the source and casts it to TextView. unbind sets the fields back to null and drops its own
 * target.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class OderListAdapter$ViewHolder_ViewBinding<T extends OderListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OderListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw, and the message
    // names the field.
    target.mTvOrderId = finder.findRequiredViewAsType(source, R.id.id_tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvVehiclePlateId = finder.findRequiredViewAsType(source, R.id.id_tv_vehiclePlateId, "field 'mTvVehiclePlateId'", TextView.class);
    target.mTvBeginTimeStr = finder.findRequiredViewAsType(source, R.id.id_tv_beginTimeStr, "field 'mTvBeginTimeStr'", TextView.class);
    target.mTvMoney = finder.findRequiredViewAsType(source, R.id.id_tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvOrderId = null;
    target.mTvName = null;
    target.mTvVehiclePlateId = null;
    target.mTvBeginTimeStr = null;
    target.mTvMoney = null;

    this.target = null;
  }
}
