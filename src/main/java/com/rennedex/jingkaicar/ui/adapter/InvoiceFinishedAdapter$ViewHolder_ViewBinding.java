/*
 * Connects an InvoiceFinishedAdapter.ViewHolder to the seven TextViews of a finished-invoice row
 * and later releases them. The constructor resolves each field by id as a TextView. unbind nulls
 * every field and the held target.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class InvoiceFinishedAdapter$ViewHolder_ViewBinding<T extends InvoiceFinishedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InvoiceFinishedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // a TextView.
    target.mTotalFee = finder.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'mTotalFee'", TextView.class);
    target.mType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'mType'", TextView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'mState'", TextView.class);
    target.mTvInvoiceType = finder.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'mTvInvoiceType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTotalFee = null;
    target.mType = null;
    target.mName = null;
    target.mPhone = null;
    target.mTime = null;
    target.mState = null;
    target.mTvInvoiceType = null;

    this.target = null;
  }
}
