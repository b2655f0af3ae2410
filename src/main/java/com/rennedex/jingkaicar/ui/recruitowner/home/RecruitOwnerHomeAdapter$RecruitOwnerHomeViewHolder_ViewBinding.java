/*
 * Looks up a row's title, content and icon views in the item layout and stores them on the holder;
 * unbind sets them back to null and can succeed only once.
 */
package com.rennedex.jingkaicar.ui.recruitowner.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class RecruitOwnerHomeAdapter$RecruitOwnerHomeViewHolder_ViewBinding<T extends RecruitOwnerHomeAdapter.RecruitOwnerHomeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecruitOwnerHomeAdapter$RecruitOwnerHomeViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different view type, so the item layout
    // must contain tv_title, tv_content and img.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_content = null;
    target.img = null;

    this.target = null;
  }
}
