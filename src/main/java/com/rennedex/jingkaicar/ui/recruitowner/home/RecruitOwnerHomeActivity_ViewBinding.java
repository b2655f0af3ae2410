/*
 * Fills RecruitOwnerHomeActivity's toolbar, button, recycler and header image fields from the
 * layout, and routes button clicks to the activity's onClick. The constructor does all lookups at
 * once. unbind nulls the same fields, removes the click listener and can succeed only once.
 */
package com.rennedex.jingkaicar.ui.recruitowner.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class RecruitOwnerHomeActivity_ViewBinding<T extends RecruitOwnerHomeActivity> implements Unbinder {
  protected T target;

  private View recruitOwnerHomeBtnView;

  @UiThread
  public RecruitOwnerHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the description string names the field in that error.
    target.mLayoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", Toolbar.class);
    View view;
    view = finder.findRequiredView(source, R.id.recruit_owner_home_btn, "field 'recruit_owner_home_btn' and method 'onClick'");
    target.recruit_owner_home_btn = finder.castView(view, R.id.recruit_owner_home_btn, "field 'recruit_owner_home_btn'", Button.class);
    recruitOwnerHomeBtnView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.owner_home_recycler = finder.findRequiredViewAsType(source, R.id.owner_home_recycler, "field 'owner_home_recycler'", RecyclerView.class);
    target.home_title_img = finder.findRequiredViewAsType(source, R.id.home_title_img, "field 'home_title_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutToolbar = null;
    target.recruit_owner_home_btn = null;
    target.owner_home_recycler = null;
    target.home_title_img = null;

    // The button view is kept in its own field so its listener can still be removed after the
    // target's field is nulled.
    recruitOwnerHomeBtnView.setOnClickListener(null);
    recruitOwnerHomeBtnView = null;

    this.target = null;
  }
}
