/*
 * Fills the name, check and logo views of the pay way holder by id, and routes clicks on the row
 * layout to the holder's onSelected. The layout view is kept in a field so that unbind can remove
 * its listener after setting the holder's fields to null.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class PayWaySingleSelectAdapter$PayWaySingleSelectViewHolder_ViewBinding<T extends PayWaySingleSelectAdapter.PayWaySingleSelectViewHolder> implements Unbinder {
  protected T target;

  private View mLyPayWay;

  public PayWaySingleSelectAdapter$PayWaySingleSelectViewHolder_ViewBinding(final T target,
      Finder finder, Object source) {
    this.target = target;

    target.mTvName = finder.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mIvCheck = finder.findRequiredViewAsType(source, R.id.id_iv_check, "field 'mIvCheck'", ImageView.class);
    target.mIvLogo = finder.findRequiredViewAsType(source, R.id.id_iv_logo, "field 'mIvLogo'", ImageView.class);
    View view = finder.findRequiredView(source, R.id.id_ly_pay_way, "method 'onSelected'");
    mLyPayWay = view;
    // The debouncing listener drops clicks that arrive before it re-enables, so a fast double tap
    // calls onSelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelected();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mIvCheck = null;
    target.mIvLogo = null;

    // Removing the listener stops the row view from keeping the holder reachable through the click
    // callback.
    mLyPayWay.setOnClickListener(null);
    mLyPayWay = null;

    this.target = null;
  }
}
