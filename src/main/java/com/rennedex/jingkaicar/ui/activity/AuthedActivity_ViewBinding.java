/*
 * Finds the nine views an AuthedActivity uses by id in the source and assigns them to its fields.
 * On unbind it nulls all of them and its own target reference.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class AuthedActivity_ViewBinding<T extends AuthedActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the flag that blocks a second
   * unbind.
   */
  protected T target;

  /**
   * Every lookup is required, so a layout that lacks any of these ids, or holds a view of another
   * type there, fails during construction instead of leaving a null field.
   */
  public AuthedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required views
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdNo = finder.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.ivSfz = finder.findRequiredViewAsType(source, R.id.iv_sfz, "field 'ivSfz'", ImageView.class);
    target.ivSfzFanmian = finder.findRequiredViewAsType(source, R.id.iv_sfz_fanmian, "field 'ivSfzFanmian'", ImageView.class);
    target.ivScsfz = finder.findRequiredViewAsType(source, R.id.iv_scsfz, "field 'ivScsfz'", ImageView.class);
    target.ivJsz = finder.findRequiredViewAsType(source, R.id.iv_jsz, "field 'ivJsz'", ImageView.class);
    target.ivJszFuye = finder.findRequiredViewAsType(source, R.id.iv_jsz_fuye, "field 'ivJszFuye'", ImageView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field that the constructor set, releasing the activity's references to its
    // views.
    target.layoutToolbar = null;
    target.tvName = null;
    target.tvIdNo = null;
    target.ivSfz = null;
    target.ivSfzFanmian = null;
    target.ivScsfz = null;
    target.ivJsz = null;
    target.ivJszFuye = null;
    target.tvStatus = null;

    this.target = null;
  }
}
