/*
 * Looks up the five views of an InvoiceUnFinishedAdapter row when constructed, stores them in the
 * holder, and keeps the holder until unbind nulls those fields again.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class InvoiceUnFinishedAdapter$ViewHolder_ViewBinding<T extends InvoiceUnFinishedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InvoiceUnFinishedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the stated view type, or binding fails
    // and the error names the quoted field.
    target.mIvImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mVehiclePlateId = finder.findRequiredViewAsType(source, R.id.id_tv_vehiclePlateId, "field 'mVehiclePlateId'", TextView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mName'", TextView.class);
    target.mMoney = finder.findRequiredViewAsType(source, R.id.id_tv_money, "field 'mMoney'", TextView.class);
    target.mBeginTime = finder.findRequiredViewAsType(source, R.id.id_begin_time, "field 'mBeginTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImage = null;
    target.mVehiclePlateId = null;
    target.mName = null;
    target.mMoney = null;
    target.mBeginTime = null;

    this.target = null;
  }
}
