/*
 * Connects RecruitOwnerResultActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and routes clicks on the two buttons to the activity's
 * onClick. The two clicked views are also kept here so unbind can detach their listeners. After
 * unbind the activity's fields are null, and a second unbind throws.
 */
package com.rennedex.jingkaicar.ui.recruitowner.result;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class RecruitOwnerResultActivity_ViewBinding<T extends RecruitOwnerResultActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the call button so unbind can clear its listener.
   */
  private View view2131230775;

  /**
   * Holds the start-using-car button for the same reason.
   */
  private View view2131230804;

  public RecruitOwnerResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from the layout, so every view here must exist.
    target.mLayoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", Toolbar.class);
    target.layout_drawer = finder.findRequiredViewAsType(source, R.id.layout_drawer, "field 'layout_drawer'", LinearLayout.class);
    target.img_result = finder.findRequiredViewAsType(source, R.id.img_result, "field 'img_result'", ImageView.class);
    target.tv_result = finder.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_result_hit = finder.findRequiredViewAsType(source, R.id.tv_result_hit, "field 'tv_result_hit'", TextView.class);
    target.tv_result_content = finder.findRequiredViewAsType(source, R.id.tv_result_content, "field 'tv_result_content'", TextView.class);
    target.order_bottom_img = finder.findRequiredViewAsType(source, R.id.order_bottom_img, "field 'order_bottom_img'", ImageView.class);
    // The debouncing listener discards rapid repeat clicks before they reach onClick.
    view = finder.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start_using_car, "method 'onClick'");
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutToolbar = null;
    target.layout_drawer = null;
    target.img_result = null;
    target.tv_result = null;
    target.tv_result_hit = null;
    target.tv_result_content = null;
    target.order_bottom_img = null;

    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;

    this.target = null;
  }
}
