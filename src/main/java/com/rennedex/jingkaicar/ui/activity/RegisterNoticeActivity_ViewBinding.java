/*
 * Finds the rule text, toolbar, agreement checkbox and notice text in the source and stores them
 * in the activity. It also wires debouncing click listeners: the rule text calls gotoRule, the
 * next button calls onNext, and the back button calls cancelRegister. unbind clears the four
 * fields and all three listeners, and it may run only once.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class RegisterNoticeActivity_ViewBinding<T extends RegisterNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove the listener from the exact view it was set
   * on.
   */
  private View viewRule;

  private View viewNext;

  private View viewBack;

  public RegisterNoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The rule text is both a field and a click source, so it is looked up once and then cast to
    // TextView.
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule' and method 'gotoRule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRule();
      }
    });
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.checkBox = finder.findRequiredViewAsType(source, R.id.cb_agree, "field 'checkBox'", CheckBox.class);
    target.tvNotice = finder.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // The next and back buttons have no fields in the activity, so they are bound for clicks only
    // and reuse the local variable.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'cancelRegister'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelRegister();
      }
    });
  }

  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_rule = null;
    target.layoutToolbar = null;
    target.checkBox = null;
    target.tvNotice = null;

    // Removing the listeners drops the anonymous callbacks that hold the activity.
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
