/*
 * Connects OrderPayFragment's view fields to the views in its layout by id, and routes clicks on
 * the pay button to onPay. The constructor does all the binding at once. unbind clears every field
 * and the click listener, and it may run only once for each binding, so the fragment stops
 * referring to views that are no longer shown.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class OrderPayFragment_ViewBinding<T extends OrderPayFragment> implements Unbinder {
  protected T target;

  private View btnPayView;

  public OrderPayFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The "required" lookups throw when the id is missing from the layout or the view has the
    // wrong type. The text string names the field in that error.
    target.mTvTotalFee = finder.findRequiredViewAsType(source, R.id.id_tv_totalFee, "field 'mTvTotalFee'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDistance = finder.findRequiredViewAsType(source, R.id.id_tv_distance, "field 'mTvDistance'", TextView.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.id_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvDiscountTotalFee = finder.findRequiredViewAsType(source, R.id.id_tv_discountTotalFee, "field 'mTvDiscountTotalFee'", TextView.class);
    target.mTvDiscountAmount = finder.findRequiredViewAsType(source, R.id.id_tv_discountAmount, "field 'mTvDiscountAmount'", TextView.class);
    target.mTvSaveMoney = finder.findRequiredViewAsType(source, R.id.id_tv_save_money, "field 'mTvSaveMoney'", TextView.class);
    target.mTvTotal = finder.findRequiredViewAsType(source, R.id.id_tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvSaveLast = finder.findRequiredViewAsType(source, R.id.id_tv_save_last, "field 'mTvSaveLast'", TextView.class);
    target.mTvPay = finder.findRequiredViewAsType(source, R.id.id_tv_pay, "field 'mTvPay'", TextView.class);
    target.mTotal = finder.findRequiredViewAsType(source, R.id.id_total, "field 'mTotal'", TextView.class);
    target.mLyCoupon = finder.findRequiredView(source, R.id.id_ly_coupon, "field 'mLyCoupon'");
    // The pay button is looked up once as a plain View so it can be both cast into mBtnPay and
    // given the listener. It is kept in btnPayView so unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.id_btn_pay, "field 'mBtnPay' and method 'onPay'");
    target.mBtnPay = finder.castView(view, R.id.id_btn_pay, "field 'mBtnPay'", TextView.class);
    btnPayView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread. This guards on top of onPay disabling the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPay();
      }
    });
    target.mTvTotalFeeNew = finder.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'mTvTotalFeeNew'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the fragment from holding views after they are gone.
    target.mTvTotalFee = null;
    target.mTvTime = null;
    target.mTvDistance = null;
    target.mRecycler = null;
    target.mTvDiscountTotalFee = null;
    target.mTvDiscountAmount = null;
    target.mTvSaveMoney = null;
    target.mTvTotal = null;
    target.mTvSaveLast = null;
    target.mTvPay = null;
    target.mTotal = null;
    target.mLyCoupon = null;
    target.mBtnPay = null;
    target.mTvTotalFeeNew = null;

    // Removing the listener breaks the link from the button back to the fragment.
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    this.target = null;
  }
}
