/*
 * Looks up ten views of a selectable coupon row (eight TextViews, the selection ImageView and the
 * background LinearLayout) and stores them in a CouponSelectAdapter.ViewHolder when constructed;
 * unbind sets the same ten fields back to null.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class CouponSelectAdapter$ViewHolder_ViewBinding<T extends CouponSelectAdapter.ViewHolder> implements Unbinder {
	protected T target;

	public CouponSelectAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Each lookup is required and typed, so the row layout must hold every id below with the
		// matching view class or construction fails.
		target.mTvName = finder.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
		target.mTvUseTime = finder.findRequiredViewAsType(source, R.id.id_tv_use_time, "field 'mTvUseTime'", TextView.class);
		target.mTvValidTime = finder.findRequiredViewAsType(source, R.id.id_tv_valid_time, "field 'mTvValidTime'", TextView.class);
		target.mTvCarMode = finder.findRequiredViewAsType(source, R.id.id_tv_car_mode, "field 'mTvCarMode'", TextView.class);
		target.mTvMinusAmount = finder.findRequiredViewAsType(source, R.id.id_tv_minus_amount, "field 'mTvMinusAmount'", TextView.class);
		target.mTvIntro = finder.findRequiredViewAsType(source, R.id.id_tv_intro, "field 'mTvIntro'", TextView.class);
		target.mTvRmb = finder.findRequiredViewAsType(source, R.id.id_tv_rmb, "field 'mTvRmb'", TextView.class);
		target.mTvZk = finder.findRequiredViewAsType(source, R.id.id_tv_zk, "field 'mTvZk'", TextView.class);
		// The selection icon whose image getView swaps between the chosen and unchosen drawables.
		target.iv_image = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
		// The row background that getView swaps between the checked and ordinary shapes; the view
		// with id ll_bg must be a LinearLayout.
		target.mLlBg = finder.findRequiredViewAsType(source, R.id.ll_bg, "field 'mLlBg'", LinearLayout.class);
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
		target.iv_image = null;
		target.mLlBg = null;

		this.target = null;
	}
}
