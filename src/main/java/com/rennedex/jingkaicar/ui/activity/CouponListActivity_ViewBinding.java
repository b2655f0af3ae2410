/*
 * Finds the coupon list screen's toolbar, empty text, empty image and list views by resource id,
 * casts them and assigns them to the activity. unbind nulls the same four fields and throws if it
 * is called twice. This binding attaches no click listeners.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class CouponListActivity_ViewBinding<T extends CouponListActivity> implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeat call.
   */
  protected T target;

  public CouponListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvEmpty = finder.findRequiredViewAsType(source, R.id.id_tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mIvEmpty = finder.findRequiredViewAsType(source, R.id.id_iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mList = finder.findRequiredViewAsType(source, R.id.id_list, "field 'mList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvEmpty = null;
    target.mIvEmpty = null;
    target.mList = null;
  }
}
