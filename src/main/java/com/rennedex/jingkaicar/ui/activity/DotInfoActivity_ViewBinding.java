/*
 * Assigns the dot detail screen's toolbar, name, guide, address, bookable-car, parking-space,
 * empty-image and banner views to the activity by resource id, casting each one to its widget
 * type. Taps on the guide view go to onClickGuide through a debouncing listener. unbind nulls
 * every field it set, detaches that listener and throws if the binding was already cleared.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.rennedex.jingkaicar.R;

public class DotInfoActivity_ViewBinding<T extends DotInfoActivity> implements Unbinder {
  /**
   * Non-null until unbind, which uses its null value to reject a second call.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same guide view.
   */
  private View guideView;

  public DotInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mLayoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", Toolbar.class);
    target.mTvDot = finder.findRequiredViewAsType(source, R.id.tv_dot, "field 'mTvDot'", TextView.class);
    // One lookup serves both mTvGuide and the click handler, so the description names both for the
    // error raised when the view is missing.
    View view = finder.findRequiredView(source, R.id.tv_guide, "field 'mTvGuide' and method 'onClickGuide'");
    target.mTvGuide = finder.castView(view, R.id.tv_guide, "field 'mTvGuide'", TextView.class);
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Rapid repeat taps are debounced into one call; onClickGuide itself ignores taps until
        // both positions are known.
        target.onClickGuide();
      }
    });
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvBookCar = finder.findRequiredViewAsType(source, R.id.tv_book_car, "field 'mTvBookCar'", TextView.class);
    target.mTvCarSpace = finder.findRequiredViewAsType(source, R.id.tv_car_space, "field 'mTvCarSpace'", TextView.class);
    target.mIvEmpty = finder.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mConvenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutToolbar = null;
    target.mTvDot = null;
    target.mTvGuide = null;
    target.mTvAddress = null;
    target.mTvBookCar = null;
    target.mTvCarSpace = null;
    target.mIvEmpty = null;
    target.mConvenientBanner = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    guideView.setOnClickListener(null);
    guideView = null;
  }
}
