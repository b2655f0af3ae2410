/*
 * Fills the title and money TextViews of a CurrentAdditionalCostsAdapter.ViewHolder from a row
 * view, and sets them back to null on unbind.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class CurrentAdditionalCostsAdapter$ViewHolder_ViewBinding<T extends CurrentAdditionalCostsAdapter.ViewHolder> implements Unbinder {
	protected T target;

	public CurrentAdditionalCostsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Both lookups are required, so item_current_additional must hold tv_title and tv_money as
		// TextViews.
		target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
	}

	@Override public void unbind() {
		T target = this.target;
		// Clearing works once; a second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTvTitle = null;
		target.mTvMoney = null;

		this.target = null;
	}
}
