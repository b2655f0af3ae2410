/*
 * Looks up the welcome image and welcome layout in source and stores them on a GuideActivity.
 * unbind nulls both fields and the target, and a second call throws IllegalStateException.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  public GuideActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws when the id is missing or has the wrong type, rather than leaving
    // the field null.
    target.welcome_img = finder.findRequiredViewAsType(source, R.id.welcome_img, "field 'welcome_img'", ImageView.class);
    target.welcome_rl = finder.findRequiredViewAsType(source, R.id.welcome_rl, "field 'welcome_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.welcome_img = null;
    target.welcome_rl = null;

    this.target = null;
  }
}
