/*
 * Fills the four view fields of a deposit-mode row holder from the inflated row and later clears
 * them. The constructor looks up each id as a required view, so a row layout missing any of them
 * fails right there. A binding can be unbound once only; a second unbind throws.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class DepositModeAdapter$ViewHolder_ViewBinding<T extends DepositModeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DepositModeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCheckbox = finder.findRequiredViewAsType(source, R.id.deposit_mode_check, "field 'mCheckbox'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.deposit_mode_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.deposit_mode_content, "field 'mTvContent'", TextView.class);
    target.mRlAdditional = finder.findRequiredViewAsType(source, R.id.rl_deposit_mode, "field 'mRlAdditional'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so this check is what rejects a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckbox = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mRlAdditional = null;

    this.target = null;
  }
}
