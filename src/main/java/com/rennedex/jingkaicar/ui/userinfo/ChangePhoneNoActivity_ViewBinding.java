/*
 * Attaches ChangePhoneNoActivity to its layout. The constructor finds the toolbar, four inputs and
 * two code buttons in source and writes them into the activity's fields. Clicks on both code
 * buttons and the confirm button all go to the single onClick, which tells them apart by view id.
 * The three clickable views are kept here so unbind can remove their listeners. unbind then nulls
 * every field and target, and a second call throws IllegalStateException.
 */
package com.rennedex.jingkaicar.ui.userinfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ChangePhoneNoActivity_ViewBinding<T extends ChangePhoneNoActivity> implements Unbinder {
  protected T target;

  private View view2131230781;

  private View view2131230780;

  private View view2131230919;

  public ChangePhoneNoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.editOldNo = finder.findRequiredViewAsType(source, R.id.edit_old_no, "field 'editOldNo'", EditText.class);
    target.editOldCode = finder.findRequiredViewAsType(source, R.id.edit_old_code, "field 'editOldCode'", EditText.class);
    // findRequiredView gets the raw view for the listener. castView then checks that it is a
    // TextView before storing it in btnGetCodeOld.
    view = finder.findRequiredView(source, R.id.btn_get_code_old, "field 'btnGetCodeOld' and method 'onClick'");
    target.btnGetCodeOld = finder.castView(view, R.id.btn_get_code_old, "field 'btnGetCodeOld'", TextView.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.editNewNo = finder.findRequiredViewAsType(source, R.id.edit_new_no, "field 'editNewNo'", EditText.class);
    target.editNewCode = finder.findRequiredViewAsType(source, R.id.edit_new_code, "field 'editNewCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_get_code_new, "field 'btnGetCodeNew' and method 'onClick'");
    target.btnGetCodeNew = finder.castView(view, R.id.btn_get_code_new, "field 'btnGetCodeNew'", TextView.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no field in the activity, so it is kept only here, for unbind.
    view = finder.findRequiredView(source, R.id.id_btn_confirm, "method 'onClick'");
    view2131230919 = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutToolbar = null;
    target.editOldNo = null;
    target.editOldCode = null;
    target.btnGetCodeOld = null;
    target.editNewNo = null;
    target.editNewCode = null;
    target.btnGetCodeNew = null;

    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;

    this.target = null;
  }
}
