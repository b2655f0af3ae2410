/*
 * Fills an AdditionalCostsAdapter.ViewHolder with the row's check image, title, description and
 * container layout, looked up by id in the source; findRequiredViewAsType fails if an id is absent
 * or of another type. unbind nulls those four fields and then the target, so a second unbind
 * throws IllegalStateException.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class AdditionalCostsAdapter$ViewHolder_ViewBinding<T extends AdditionalCostsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AdditionalCostsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The string argument names the field in the failure message when a lookup fails.
    target.mCheckbox = finder.findRequiredViewAsType(source, R.id.checkbox_check, "field 'mCheckbox'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRlAdditional = finder.findRequiredViewAsType(source, R.id.rl_additional, "field 'mRlAdditional'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckbox = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mRlAdditional = null;

    this.target = null;
  }
}
