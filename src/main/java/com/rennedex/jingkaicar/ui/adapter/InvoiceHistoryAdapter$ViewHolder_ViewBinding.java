/*
 * Connects an InvoiceHistoryAdapter.ViewHolder to the views of an invoice-history row, the
 * tax-number container plus nine TextViews, and releases them again. The constructor assigns each
 * field from the source by id and expected type. unbind clears every field and the held target.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class InvoiceHistoryAdapter$ViewHolder_ViewBinding<T extends InvoiceHistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InvoiceHistoryAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws, with the quoted field
    // name in the message.
    target.llShuihao = finder.findRequiredViewAsType(source, R.id.ll_shuihao, "field 'llShuihao'", LinearLayout.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvShuihao = finder.findRequiredViewAsType(source, R.id.tv_shuihao, "field 'tvShuihao'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call: once unbind has run, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llShuihao = null;
    target.tvType = null;
    target.tvShuihao = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvAddress = null;

    // Dropping target is what marks this binding as released.
    this.target = null;
  }
}
