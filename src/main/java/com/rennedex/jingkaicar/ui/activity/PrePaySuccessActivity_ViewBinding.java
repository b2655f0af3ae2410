/*
 * Finds the time, share and back-home text views of PrePaySuccessActivity and stores them in its
 * fields. unbind clears them and fails if called twice.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class PrePaySuccessActivity_ViewBinding<T extends PrePaySuccessActivity> implements Unbinder {
  protected T target;

  public PrePaySuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails at bind time.
    target.mTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mTvShare = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvBackHome = finder.findRequiredViewAsType(source, R.id.tv_back_home, "field 'mTvBackHome'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTime = null;
    target.mTvShare = null;
    target.mTvBackHome = null;

    this.target = null;
  }
}
