/*
 * Looks up every view CarConditionSubmitActivity uses by its layout id, assigns each to the
 * matching activity field, and wires the submit button to onClick. unbind reverses this by
 * clearing the fields and the click listener.
 */
package com.rennedex.jingkaicar.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.widget.MyGridView;

public class CarConditionSubmitActivity_ViewBinding<T extends CarConditionSubmitActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View btnSubmitView;

  /**
   * Each required lookup fails, naming the field, when its id is absent, so the layout must
   * contain all of these views.
   */
  public CarConditionSubmitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.editRemark = finder.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // ButterKnife's DebouncingOnClickListener filters clicks that arrive together before
    // forwarding to onClick, alongside the ClickUtils check made there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlPercent = finder.findRequiredViewAsType(source, R.id.ll_percent, "field 'mLlPercent'", LinearLayout.class);
    target.mTvKilometers = finder.findRequiredViewAsType(source, R.id.tv_kilometers, "field 'mTvKilometers'", TextView.class);
    target.mTvCarName = finder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvCarNumberUp = finder.findRequiredViewAsType(source, R.id.tv_car_number_up, "field 'mTvCarNumberUp'", TextView.class);
    target.mTvCarDot = finder.findRequiredViewAsType(source, R.id.tv_car_dot, "field 'mTvCarDot'", TextView.class);
    target.mTvRule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mIvRule = finder.findRequiredViewAsType(source, R.id.iv_rule, "field 'mIvRule'", ImageView.class);
    target.mIvCar = finder.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mGvAddImageOut = finder.findRequiredViewAsType(source, R.id.gv_add_image_out, "field 'mGvAddImageOut'", MyGridView.class);
    target.mGvAddImageIn = finder.findRequiredViewAsType(source, R.id.gv_add_image_in, "field 'mGvAddImageIn'", MyGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutToolbar = null;
    target.editRemark = null;
    target.btnSubmit = null;
    target.mLlPercent = null;
    target.mTvKilometers = null;
    target.mTvCarName = null;
    target.mTvCarNumberUp = null;
    target.mTvCarDot = null;
    target.mTvRule = null;
    target.mIvRule = null;
    target.mIvCar = null;
    target.mGvAddImageOut = null;
    target.mGvAddImageIn = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
