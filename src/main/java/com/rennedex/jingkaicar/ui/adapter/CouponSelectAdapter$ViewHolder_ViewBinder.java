/*
 * Gives ButterKnife the binding for a CouponSelectAdapter row holder: bind builds a
 * CouponSelectAdapter$ViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponSelectAdapter$ViewHolder_ViewBinder
        implements ViewBinder<CouponSelectAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, CouponSelectAdapter.ViewHolder target, Object source) {
        return new CouponSelectAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
