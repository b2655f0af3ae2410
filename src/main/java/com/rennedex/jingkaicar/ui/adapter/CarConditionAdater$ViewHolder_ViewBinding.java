/*
 * Fills the two image fields of a CarConditionAdater.ViewHolder from a row view when constructed,
 * and sets them back to null on unbind.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class CarConditionAdater$ViewHolder_ViewBinding<T extends CarConditionAdater.ViewHolder>
		implements Unbinder {
	protected T target;

	public CarConditionAdater$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// findRequiredViewAsType fails if either id is missing from the row or is not an
		// ImageView, so the item layout must hold both.
		target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
		target.iv_delete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
	}

	@Override public void unbind() {
		T target = this.target;
		// A binding can be cleared only once; a second unbind throws because target was nulled
		// below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivImg = null;
		target.iv_delete = null;

		this.target = null;
	}
}
