/*
 * Gives ButterKnife the binding for a CouponListAdapter row holder: bind builds a
 * CouponListAdapter$ViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponListAdapter$ViewHolder_ViewBinder
        implements ViewBinder<CouponListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, CouponListAdapter.ViewHolder target, Object source) {
        return new CouponListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
