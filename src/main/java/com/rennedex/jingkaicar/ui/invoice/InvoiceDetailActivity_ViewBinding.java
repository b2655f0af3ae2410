/*
 * Looks up each view that InvoiceDetailActivity declares with @BindView and assigns it to the
 * matching activity field. It also wires the order-detail row's click to the activity's onClick.
 * The constructor does every lookup at once. unbind reverses this by nulling each field and
 * removing the click listener, and it may run only once.
 */
package com.rennedex.jingkaicar.ui.invoice;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class InvoiceDetailActivity_ViewBinding<T extends InvoiceDetailActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks it to reject a second call with
   * IllegalStateException.
   */
  protected T target;

  /**
   * Holds the order-detail row so that unbind can remove its click listener.
   */
  private View view2131231168;

  public InvoiceDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type, naming the field from the description string. Every view here
    // is required.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title_new, "field 'mTitle'", TextView.class);
    target.mTotalFee = finder.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'mTotalFee'", TextView.class);
    target.mType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'mType'", TextView.class);
    target.mTax = finder.findRequiredViewAsType(source, R.id.tv_tax, "field 'mTax'", TextView.class);
    target.mRecipient = finder.findRequiredViewAsType(source, R.id.tv_recipient, "field 'mRecipient'", TextView.class);
    target.mPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
    target.mReason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'mReason'", TextView.class);
    target.mTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'mState'", TextView.class);
    target.mOrderNum = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mOrderNum'", TextView.class);
    // The row serves both as the mDetail field and as the click source, so it is found once and
    // then cast to LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_order_detail, "field 'mDetail' and method 'onClick'");
    target.mDetail = finder.castView(view, R.id.ll_order_detail, "field 'mDetail'", LinearLayout.class);
    view2131231168 = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current one
    // has been handled, so a double tap opens the order list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_invoice_type = finder.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tv_invoice_type'", TextView.class);
    target.mRlTax = finder.findRequiredViewAsType(source, R.id.rl_tax, "field 'mRlTax'", RelativeLayout.class);
    // The divider views are bound as plain View, so no cast is needed.
    target.mViewTax = finder.findRequiredView(source, R.id.view_tax, "field 'mViewTax'");
    target.mLlAddressInfo = finder.findRequiredViewAsType(source, R.id.ll_address_info, "field 'mLlAddressInfo'", LinearLayout.class);
    target.mTvEmail = finder.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mRlEmail = finder.findRequiredViewAsType(source, R.id.rl_email, "field 'mRlEmail'", RelativeLayout.class);
    target.mViewEmail = finder.findRequiredView(source, R.id.view_email, "field 'mViewEmail'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTitle = null;
    target.mTotalFee = null;
    target.mType = null;
    target.mTax = null;
    target.mRecipient = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mReason = null;
    target.mTime = null;
    target.mState = null;
    target.mOrderNum = null;
    target.mDetail = null;
    target.tv_invoice_type = null;
    target.mRlTax = null;
    target.mViewTax = null;
    target.mLlAddressInfo = null;
    target.mTvEmail = null;
    target.mRlEmail = null;
    target.mViewEmail = null;

    // Removing the listener drops the reference that the click callback keeps to the activity.
    view2131231168.setOnClickListener(null);
    view2131231168 = null;

    this.target = null;
  }
}
