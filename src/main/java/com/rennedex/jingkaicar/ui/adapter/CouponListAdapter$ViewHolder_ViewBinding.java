/*
 * Looks up the nine views of a coupon list row, eight TextViews and one ImageView, and stores them
 * in a CouponListAdapter.ViewHolder when constructed; unbind sets the same nine fields back to
 * null.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class CouponListAdapter$ViewHolder_ViewBinding<T extends CouponListAdapter.ViewHolder> implements Unbinder {
	protected T target;

	public CouponListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Each lookup is required and typed, so item_coupon_list must contain every id below with
		// the matching view class, or construction fails.
		target.mTvName = finder.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
		target.mTvUseTime = finder.findRequiredViewAsType(source, R.id.id_tv_use_time, "field 'mTvUseTime'", TextView.class);
		target.mTvValidTime = finder.findRequiredViewAsType(source, R.id.id_tv_valid_time, "field 'mTvValidTime'", TextView.class);
		target.mTvCarMode = finder.findRequiredViewAsType(source, R.id.id_tv_car_mode, "field 'mTvCarMode'", TextView.class);
		target.mTvMinusAmount = finder.findRequiredViewAsType(source, R.id.id_tv_minus_amount, "field 'mTvMinusAmount'", TextView.class);
		target.mTvIntro = finder.findRequiredViewAsType(source, R.id.id_tv_intro, "field 'mTvIntro'", TextView.class);
		target.mTvRmb = finder.findRequiredViewAsType(source, R.id.id_tv_rmb, "field 'mTvRmb'", TextView.class);
		target.mTvZk = finder.findRequiredViewAsType(source, R.id.id_tv_zk, "field 'mTvZk'", TextView.class);
		// The one ImageView in the row, read with ImageView.class while the other eight use
		// TextView.class.
		target.iv_invalid = finder.findRequiredViewAsType(source,R.id.iv_invalid,"field 'iv_invalid'",ImageView.class);
	}

	@Override public void unbind() {
		T target = this.target;
		// Clearing works once; a second unbind throws because target was nulled at the end of the
		// first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTvName = null;
		target.mTvUseTime = null;
		target.mTvValidTime = null;
		target.mTvCarMode = null;
		target.mTvMinusAmount = null;
		target.mTvIntro = null;
		target.mTvRmb = null;
		target.mTvZk = null;
		target.iv_invalid = null;

		this.target = null;
	}
}
