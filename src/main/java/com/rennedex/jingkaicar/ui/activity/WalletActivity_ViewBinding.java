/*
 * Connects WalletActivity's view fields and click handlers to its layout through Butter Knife. The
 * constructor looks up seven required views by id, casts them and assigns them straight into the
 * activity's package-private fields. It then wires four clickable views: the recharge icon calls
 * recharge, and the invoice, coupon and cash rows all call onClickView. Each clickable view is
 * kept in a field so unbind can remove its listener. unbind then drops every reference, so the
 * binding can be undone only once.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  private View view2131624580;

  private View view2131624582;

  private View view2131624583;

  private View view2131624581;

  /**
   * findRequiredViewAsType fails if the id is absent or the view is not of the given class, so
   * layout and field types must stay in step.
   */
  public WalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mList = finder.findRequiredViewAsType(source, R.id.id_list, "field 'mList'", ListView.class);
    target.mTvBalance = finder.findRequiredViewAsType(source, R.id.id_tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvFrozen = finder.findRequiredViewAsType(source, R.id.id_tv_frozen, "field 'mTvFrozen'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'refreshLayout'", RefreshLayout.class);
    target.mTvEmpty = finder.findRequiredViewAsType(source, R.id.id_tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mTvCouponNum = finder.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'mTvCouponNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.id_iv_recharge, "method 'recharge'");
    view2131624580 = view;
    // The debouncing wrapper drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    // The three rows below share onClickView, which switches on the view id passed in as p0.
    view = finder.findRequiredView(source, R.id.rl_invoice, "method 'onClickView'");
    view2131624582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coupon, "method 'onClickView'");
    view2131624583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cash, "method 'onClickView'");
    view2131624581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mList = null;
    target.mTvBalance = null;
    target.mTvFrozen = null;
    target.refreshLayout = null;
    target.mTvEmpty = null;
    target.mTvCouponNum = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity through these anonymous classes.
    view2131624580.setOnClickListener(null);
    view2131624580 = null;
    view2131624582.setOnClickListener(null);
    view2131624582 = null;
    view2131624583.setOnClickListener(null);
    view2131624583 = null;
    view2131624581.setOnClickListener(null);
    view2131624581 = null;

    this.target = null;
  }
}
