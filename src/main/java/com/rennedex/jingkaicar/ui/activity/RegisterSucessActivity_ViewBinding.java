/*
 * Finds the toolbar and start button in the source and stores them in the activity. Clicks on the
 * start button go through a debouncing listener to goToMain. unbind clears both fields and the
 * listener, and it may run only once.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class RegisterSucessActivity_ViewBinding<T extends RegisterSucessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the same start button.
   */
  private View viewStart;

  public RegisterSucessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    View view;
    // The start button is looked up once, cast to TextView for the btnStart field, and used as the
    // click source.
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'goToMain'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMain();
      }
    });
  }

  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutToolbar = null;
    target.btnStart = null;

    viewStart.setOnClickListener(null);
    viewStart = null;

    this.target = null;
  }
}
