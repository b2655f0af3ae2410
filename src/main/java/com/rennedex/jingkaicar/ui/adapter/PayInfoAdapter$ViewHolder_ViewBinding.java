/*
 * Fills the title and money views of the cost row holder by id. Each lookup throws if the view is
 * missing or is not a TextView. unbind clears both fields and throws if called a second time.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class PayInfoAdapter$ViewHolder_ViewBinding<T extends PayInfoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PayInfoAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvMoney = null;

    this.target = null;
  }
}
