/*
 * Finds SettingsActivity's version label, toolbar and seven clickable rows in the source. It
 * writes the label and toolbar into the activity's fields and sends every row's click through a
 * debouncing listener to the activity's onClick. The row views are kept so unbind can remove their
 * listeners; unbind also clears the fields and may run only once.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  protected T target;

  private View privacyView;

  private View invoiceView;

  private View helpCenterView;

  private View aboutUsView;

  private View feedbackView;

  private View upgradeView;

  private View gotoruleView;

  public SettingsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The quoted description goes into the exception thrown when the id is missing from the layout
    // or is not a TextView.
    target.mTvVersionName = finder.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = finder.findRequiredView(source, R.id.id_btn_privacy, "method 'onClick'");
    privacyView = view;
    // DebouncingOnClickListener drops a click that arrives in quick succession after another one,
    // which stops double taps from opening a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn_invoice, "method 'onClick'");
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is routed to onClick too, but onClick has no case for id_btn_help_center.
    view = finder.findRequiredView(source, R.id.id_btn_help_center, "method 'onClick'");
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn_about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn_upgrade, "method 'onClick'");
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn_gotorule, "method 'onClick'");
    gotoruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here rather than touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvVersionName = null;
    target.mToolbar = null;

    // Removing each listener drops the listener's reference to the activity along with the stored
    // view.
    privacyView.setOnClickListener(null);
    privacyView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    gotoruleView.setOnClickListener(null);
    gotoruleView = null;

    this.target = null;
  }
}
