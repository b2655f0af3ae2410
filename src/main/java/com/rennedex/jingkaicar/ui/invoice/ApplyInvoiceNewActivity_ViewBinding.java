/*
 * Finds each annotated view in the source, assigns it to the matching activity field and attaches
 * the click handlers; unbind later clears all of them. Each lookup is required: a missing or
 * mistyped view makes ButterKnife throw while binding, naming the field in its message.
 */
package com.rennedex.jingkaicar.ui.invoice;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ApplyInvoiceNewActivity_ViewBinding<T extends ApplyInvoiceNewActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  protected T target;

  /**
   * Keeps the submit button so that unbind can remove its listener.
   */
  private View view2131230805;

  /**
   * Keeps the explanation text view, which has a click handler but no field in the activity.
   */
  private View view2131231404;

  public ApplyInvoiceNewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ll_shuihao = finder.findRequiredViewAsType(source, R.id.ll_shuihao, "field 'll_shuihao'", LinearLayout.class);
    target.rg_select_type = finder.findRequiredViewAsType(source, R.id.rg_select_type, "field 'rg_select_type'", RadioGroup.class);
    target.rb_geren = finder.findRequiredViewAsType(source, R.id.rb_geren, "field 'rb_geren'", RadioButton.class);
    target.rb_danwei = finder.findRequiredViewAsType(source, R.id.rb_danwei, "field 'rb_danwei'", RadioButton.class);
    target.et_shuihao = finder.findRequiredViewAsType(source, R.id.et_shuihao, "field 'et_shuihao'", EditText.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.editNum = finder.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editUserName = finder.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.editTel = finder.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", EditText.class);
    target.editAddress = finder.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    // The submit view is fetched as a plain View first, so it can both be cast into btnSubmit and
    // receive the listener.
    view2131230805 = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view2131230805, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    // ButterKnife's debouncing listener drops a click that comes right after another, which stops
    // a double tap from calling onClick twice.
    view2131230805.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mElectronic = finder.findRequiredViewAsType(source, R.id.rb_electronic, "field 'mElectronic'", RadioButton.class);
    target.mPaper = finder.findRequiredViewAsType(source, R.id.rb_paper, "field 'mPaper'", RadioButton.class);
    target.llPaperContent = finder.findRequiredViewAsType(source, R.id.ll_paper_content, "field 'llPaperContent'", LinearLayout.class);
    target.editEmail = finder.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.rg_select_invoice = finder.findRequiredViewAsType(source, R.id.rg_select_invoice, "field 'rg_select_invoice'", RadioGroup.class);
    target.llEmail = finder.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tv_tip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.ll_contents = finder.findRequiredViewAsType(source, R.id.ll_contents, "field 'll_contents'", LinearLayout.class);
    // Both click targets lead to the same onClick, which tells them apart by view id.
    view2131231404 = finder.findRequiredView(source, R.id.tv_explain, "method 'onClick'");
    view2131231404.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_shuihao = null;
    target.rg_select_type = null;
    target.rb_geren = null;
    target.rb_danwei = null;
    target.et_shuihao = null;
    target.tvTitle = null;
    target.layoutToolbar = null;
    target.editNum = null;
    target.editName = null;
    target.editUserName = null;
    target.editTel = null;
    target.editAddress = null;
    target.btnSubmit = null;
    target.mElectronic = null;
    target.mPaper = null;
    target.llPaperContent = null;
    target.editEmail = null;
    target.rg_select_invoice = null;
    target.llEmail = null;
    target.tv_tip = null;
    target.ll_contents = null;

    // Removing the listeners drops the references from the views back to the activity, before the
    // stored views themselves are cleared.
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131231404.setOnClickListener(null);
    view2131231404 = null;

    this.target = null;
  }
}
