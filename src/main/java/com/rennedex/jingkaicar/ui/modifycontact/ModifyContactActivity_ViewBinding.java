package com.rennedex.jingkaicar.ui.modifycontact;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

/**
 * Binds ModifyContactActivity's toolbar and two text fields to their layout views, and routes
 * confirm-button clicks to onConfirm. unbind reverses every step. The binding holds its target and
 * the clicked view until unbind, which may run only once, because a second call throws.
 */
public class ModifyContactActivity_ViewBinding<T extends ModifyContactActivity> implements Unbinder {
  protected T target;

  /**
   * The confirm button is kept so unbind can remove its click listener.
   */
  private View view2131230919;

  public ModifyContactActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", EditText.class);
    target.mTvPhone = finder.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'mTvPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.id_btn_confirm, "method 'onConfirm'");
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvName = null;
    target.mTvPhone = null;

    view2131230919.setOnClickListener(null);
    view2131230919 = null;

    this.target = null;
  }
}
