/*
 * Finds the cash-pledge screen's views in the source by resource id, casts each one to its widget
 * type and stores it in the activity's fields. Taps on the recharge view go to the activity's
 * recharge method through a debouncing listener. unbind reverses all of this: it clears every
 * field it set and detaches the click listener. It works once per binding, because the first call
 * nulls the target reference.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CashPledgeActivity_ViewBinding<T extends CashPledgeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also serves as the flag that tells unbind
   * whether it already ran.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View rechargeView;

  public CashPledgeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mList = finder.findRequiredViewAsType(source, R.id.id_list, "field 'mList'", ListView.class);
    target.mTvBalance = finder.findRequiredViewAsType(source, R.id.id_tv_balance, "field 'mTvBalance'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'refreshLayout'", RefreshLayout.class);
    target.mTvEmpty = finder.findRequiredViewAsType(source, R.id.id_tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mTvReturn = finder.findRequiredViewAsType(source, R.id.id_tv_return, "field 'mTvReturn'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the view is missing.
    View view = finder.findRequiredView(source, R.id.id_iv_recharge, "field 'mTvRecharge' and method 'recharge'");
    target.mTvRecharge = finder.castView(view, R.id.id_iv_recharge, "field 'mTvRecharge'", TextView.class);
    rechargeView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls recharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    target.mIdTip = finder.findRequiredViewAsType(source, R.id.id_tip, "field 'mIdTip'", TextView.class);
    target.mLlTip = finder.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLlTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mList = null;
    target.mTvBalance = null;
    target.refreshLayout = null;
    target.mTvEmpty = null;
    target.mTvReturn = null;
    target.mTvRecharge = null;
    target.mIdTip = null;
    target.mLlTip = null;

    // Removing the listener drops the anonymous class's hidden reference to the target activity.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
