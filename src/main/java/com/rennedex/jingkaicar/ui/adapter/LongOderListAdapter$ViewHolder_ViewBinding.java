/*
 * Binds the two icon views and five text views of a LongOderListAdapter row into its holder at
 * construction. unbind nulls all seven fields and drops the holder reference, so the row views are
 * no longer reachable through the binding.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class LongOderListAdapter$ViewHolder_ViewBinding<T extends LongOderListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LongOderListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup fail with the quoted field
    // description, so item_long_order must contain all seven ids.
    target.mIvGet = finder.findRequiredViewAsType(source, R.id.id_iv_get, "field 'mIvGet'", ImageView.class);
    target.mIvReturn = finder.findRequiredViewAsType(source, R.id.id_iv_return, "field 'mIvReturn'", ImageView.class);
    target.mTvTimeGet = finder.findRequiredViewAsType(source, R.id.id_tv_time_get, "field 'mTvTimeGet'", TextView.class);
    target.mTvTimeReturn = finder.findRequiredViewAsType(source, R.id.id_tv_time_return, "field 'mTvTimeReturn'", TextView.class);
    target.mTvAddrGet = finder.findRequiredViewAsType(source, R.id.id_tv_addr_get, "field 'mTvAddrGet'", TextView.class);
    target.mTvAddrReturn = finder.findRequiredViewAsType(source, R.id.id_tv_addr_return, "field 'mTvAddrReturn'", TextView.class);
    target.mOrderStatus = finder.findRequiredViewAsType(source, R.id.id_order_status, "field 'mOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvGet = null;
    target.mIvReturn = null;
    target.mTvTimeGet = null;
    target.mTvTimeReturn = null;
    target.mTvAddrGet = null;
    target.mTvAddrReturn = null;
    target.mOrderStatus = null;

    this.target = null;
  }
}
