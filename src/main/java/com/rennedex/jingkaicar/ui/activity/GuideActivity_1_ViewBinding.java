/*
 * Binds the views of a GuideActivity_1 screen into its fields through Butter Knife's Finder, and
 * wires two of those views so that their clicks reach target.onViewClicked. The constructor looks
 * up every view in source at once, so the activity can use these fields only after the binding is
 * built. unbind reverses the work a single time: it nulls the fields, detaches both click
 * listeners and drops the target. A second unbind throws IllegalStateException.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class GuideActivity_1_ViewBinding<T extends GuideActivity_1> implements Unbinder {
  /**
   * The target's fields are set here; this is null after unbind, which is how a repeated unbind is
   * caught.
   */
  protected T target;

  /**
   * Keeps the jump view so that unbind can remove its click listener; the field the activity sees
   * is nulled separately.
   */
  private View view2131231277;

  /**
   * Keeps the tiyan view for the same reason: unbind needs it to detach the listener.
   */
  private View view2131231515;

  public GuideActivity_1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mGuideViewPager = finder.findRequiredViewAsType(source, R.id.guide_ViewPager, "field 'mGuideViewPager'", ViewPager.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.dot_Layout, "field 'layout'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.rl_jump, "field 'mRlJump' and method 'onViewClicked'");
    target.mRlJump = finder.castView(view, R.id.rl_jump, "field 'mRlJump'", RelativeLayout.class);
    view2131231277 = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvCha = finder.findRequiredViewAsType(source, R.id.iv_cha, "field 'mIvCha'", ImageView.class);
    // Both clickable views share onViewClicked, so the handler has to tell them apart by the id of
    // clickedView.
    view = finder.findRequiredView(source, R.id.tv_tiyan, "field 'mTvTiyan' and method 'onViewClicked'");
    target.mTvTiyan = finder.castView(view, R.id.tv_tiyan, "field 'mTvTiyan'", TextView.class);
    view2131231515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGuideViewPager = null;
    target.layout = null;
    target.mRlJump = null;
    target.mIvCha = null;
    target.mTvTiyan = null;

    // Listeners are cleared before the stored views are dropped; otherwise the anonymous listeners
    // would keep holding the target after unbind.
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231515.setOnClickListener(null);
    view2131231515 = null;

    this.target = null;
  }
}
