/*
 * Looks up the recharge layout's four views by id, assigns them to RechargeFragment's fields, and
 * routes clicks on the recharge button to onRecharge; unbind reverses all of it.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class RechargeFragment_ViewBinding<T extends RechargeFragment> implements Unbinder {
  protected T target;

  private View mIvRechargeView;

  /**
   * Each findRequired call fails if its id is absent from source, so the layout must contain all
   * four ids.
   */
  public RechargeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvMoney = finder.findRequiredViewAsType(source, R.id.id_tv_money, "field 'mTvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.id_iv_recharge, "field 'mIvRecharge' and method 'onRecharge'");
    target.mIvRecharge = finder.castView(view, R.id.id_iv_recharge, "field 'mIvRecharge'", Button.class);
    mIvRechargeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap normally
    // reaches onRecharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge();
      }
    });
    target.mProgress = finder.findRequiredViewAsType(source, R.id.id_progress, "field 'mProgress'", ProgressBar.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.id_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMoney = null;
    target.mIvRecharge = null;
    target.mProgress = null;
    target.mRecycler = null;

    // Uses the separately kept button reference because target.mIvRecharge was already set to null
    // above.
    mIvRechargeView.setOnClickListener(null);
    mIvRechargeView = null;

    this.target = null;
  }
}
