/*
 * Butter Knife binding that writes the screen's toolbar into LongRentDotActivity.layoutToolbar
 * when constructed and sets it back to null on unbind; a second unbind throws, because target is
 * null by then.
 */
package com.rennedex.jingkaicar.ui.longrent;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class LongRentDotActivity_ViewBinding<T extends LongRentDotActivity> implements Unbinder {
  protected T target;

  public LongRentDotActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutToolbar = null;

    this.target = null;
  }
}
