/*
 * Finds the refund-reason row's image, text and divider views in source, stores them in the target
 * holder, and clears them again on unbind.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ReturnCashPledgeAdapter$ViewHolder_ViewBinding<T extends ReturnCashPledgeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ReturnCashPledgeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvReason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    // The divider is fetched as a plain View, so any view type at R.id.line is accepted.
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImage = null;
    target.mTvReason = null;
    target.mLine = null;

    this.target = null;
  }
}
