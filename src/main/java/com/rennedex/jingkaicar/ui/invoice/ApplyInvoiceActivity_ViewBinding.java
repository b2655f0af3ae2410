/*
 * Looks up every annotated view of ApplyInvoiceActivity by resource id from the source through the
 * Finder and assigns it to the matching field. The three views declared with onClick are wired to
 * the activity's onClick through debouncing listeners. The binding keeps the target and those
 * three views so that unbind can null the fields and remove the listeners. unbind works once; a
 * second call throws.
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

public class ApplyInvoiceActivity_ViewBinding<T extends ApplyInvoiceActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, and the null check there uses this to detect a repeated
   * unbind.
   */
  protected T target;

  /**
   * The clickable views are held separately so unbind can clear their listeners after the target
   * fields are nulled.
   */
  private View viewBtnSubmit;

  private View viewTvHistory;

  private View viewTvIllustrate;

  public ApplyInvoiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The strings name the field for the error message Finder gives when a required view is
    // missing or has the wrong type.
    target.ll_shuihao = finder.findRequiredViewAsType(source, R.id.ll_shuihao, "field 'll_shuihao'", LinearLayout.class);
    target.rg_select_type = finder.findRequiredViewAsType(source, R.id.rg_select_type, "field 'rg_select_type'", RadioGroup.class);
    target.rb_geren = finder.findRequiredViewAsType(source, R.id.rb_geren, "field 'rb_geren'", RadioButton.class);
    target.rb_danwei = finder.findRequiredViewAsType(source, R.id.rb_danwei, "field 'rb_danwei'", RadioButton.class);
    target.et_shuihao = finder.findRequiredViewAsType(source, R.id.et_shuihao, "field 'et_shuihao'", EditText.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.editNum = finder.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editUserName = finder.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.editTel = finder.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", EditText.class);
    target.editAddress = finder.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    // The clickable views are found once and then cast, so the same View instance becomes both the
    // field value and the holder of the listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    viewBtnSubmit = view;
    // DebouncingOnClickListener ignores clicks that come too close after an earlier one, so a
    // quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    viewTvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_illustrate, "field 'tvIllustrate' and method 'onClick'");
    target.tvIllustrate = finder.castView(view, R.id.tv_illustrate, "field 'tvIllustrate'", TextView.class);
    viewTvIllustrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPaperContent = finder.findRequiredViewAsType(source, R.id.ll_paper_content, "field 'llPaperContent'", LinearLayout.class);
    target.editEmail = finder.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.rg_select_invoice = finder.findRequiredViewAsType(source, R.id.rg_select_invoice, "field 'rg_select_invoice'", RadioGroup.class);
    target.llEmail = finder.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.mTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nulling target at the end makes any second unbind throw here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_shuihao = null;
    target.rg_select_type = null;
    target.rb_geren = null;
    target.rb_danwei = null;
    target.et_shuihao = null;
    target.tvTitle = null;
    target.layoutToolbar = null;
    target.tvPrice = null;
    target.editNum = null;
    target.editName = null;
    target.editUserName = null;
    target.editTel = null;
    target.editAddress = null;
    target.btnSubmit = null;
    target.tvHistory = null;
    target.tvIllustrate = null;
    target.llPaperContent = null;
    target.editEmail = null;
    target.rg_select_invoice = null;
    target.llEmail = null;
    target.mTip = null;

    // Removing the listeners drops the click callbacks that reference the target, so the views no
    // longer hold on to the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvHistory.setOnClickListener(null);
    viewTvHistory = null;
    viewTvIllustrate.setOnClickListener(null);
    viewTvIllustrate = null;

    this.target = null;
  }
}
