/*
 * Fills PreOrderPayFragment's view fields through Butter Knife's Finder and connects the pay
 * button to onPay. The constructor looks up each required view and fails if an id is missing or
 * has the wrong type. It keeps the button view so that unbind can remove its listener. unbind
 * clears every field and the listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class PreOrderPayFragment_ViewBinding<T extends PreOrderPayFragment>
  implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can clear the click listener.
   */
  private View btnPayClickView;

  public PreOrderPayFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTotalFee = finder.findRequiredViewAsType(source, R.id.id_tv_totalFee, "field 'mTvTotalFee'", TextView.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.id_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvTotal = finder.findRequiredViewAsType(source, R.id.id_tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvSaveLast = finder.findRequiredViewAsType(source, R.id.id_tv_save_last, "field 'mTvSaveLast'", TextView.class);
    target.mTvPay = finder.findRequiredViewAsType(source, R.id.id_tv_pay, "field 'mTvPay'", TextView.class);
    target.mTotal = finder.findRequiredViewAsType(source, R.id.id_total, "field 'mTotal'", TextView.class);
    target.mLyCoupon = finder.findRequiredView(source, R.id.id_ly_coupon, "field 'mLyCoupon'");
    // One lookup serves both the field and the click handler, so the failure message names both.
    View view = finder.findRequiredView(source, R.id.id_btn_pay, "field 'mBtnPay' and method 'onPay'");
    target.mBtnPay = finder.castView(view, R.id.id_btn_pay, "field 'mBtnPay'", TextView.class);
    btnPayClickView = view;
    // The debouncing listener ignores further clicks until the first has been handled, which
    // limits double taps on onPay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
    target.mTvReduceTime = finder.findRequiredViewAsType(source, R.id.tv_reduce_time, "field 'mTvReduceTime'", TextView.class);
    target.mTvNote = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mLlReduceTime = finder.findRequiredViewAsType(source, R.id.ll_reduce_time, "field 'mLlReduceTime'", LinearLayout.class);
    target.mTvTotalFeeNew = finder.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'mTvTotalFeeNew'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTotalFee = null;
    target.mRecycler = null;
    target.mTvTotal = null;
    target.mTvSaveLast = null;
    target.mTvPay = null;
    target.mTotal = null;
    target.mLyCoupon = null;
    target.mBtnPay = null;
    target.mTvReduceTime = null;
    target.mTvNote = null;
    target.mLlReduceTime = null;
    target.mTvTotalFeeNew = null;

    // Removing the listener stops clicks from reaching a fragment whose fields are already null.
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;

    // Setting target to null arms the guard above against a second unbind.
    this.target = null;
  }
}
