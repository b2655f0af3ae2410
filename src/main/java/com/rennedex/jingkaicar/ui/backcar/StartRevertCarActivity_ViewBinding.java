/*
 * Finds the toolbar and both text views in source and puts them into the activity's fields. It
 * also gives the return button a debounced click listener that calls revertCar. unbind clears the
 * fields and the listener and can run only once.
 */
package com.rennedex.jingkaicar.ui.backcar;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class StartRevertCarActivity_ViewBinding<T extends StartRevertCarActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the button so that unbind can remove its click listener.
   */
  private View view2131230801;

  public StartRevertCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the string names the
    // field in that error.
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.tvRevertNotic = finder.findRequiredViewAsType(source, R.id.tv_revert_notic, "field 'tvRevertNotic'", TextView.class);
    target.tvJifei = finder.findRequiredViewAsType(source, R.id.tv_jifei, "field 'tvJifei'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_revert, "method 'revertCar'");
    view2131230801 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap opens only one confirm
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.revertCar();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutToolbar = null;
    target.tvRevertNotic = null;
    target.tvJifei = null;

    view2131230801.setOnClickListener(null);
    view2131230801 = null;

    this.target = null;
  }
}
