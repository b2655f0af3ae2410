/*
 * Fills the five bound view fields of a MenuHeaderView from the given source, and clears them
 * again on unbind.
 */
package com.rennedex.jingkaicar.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class MenuHeaderView_ViewBinding<T extends MenuHeaderView> implements Unbinder {
  protected T target;

  public MenuHeaderView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is a required one with a cast to the field's type. The quoted field name
    // identifies the failing binding in the error if an id is absent.
    target.layoutUser = finder.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
    target.tvUserPhoneLogin = finder.findRequiredViewAsType(source, R.id.tv_user_phone_login, "field 'tvUserPhoneLogin'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvPhone'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_user_status, "field 'tvStatus'", TextView.class);
    target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutUser = null;
    target.tvUserPhoneLogin = null;
    target.tvPhone = null;
    target.tvStatus = null;
    target.ivAvatar = null;

    this.target = null;
  }
}
