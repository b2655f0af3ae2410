/*
 * Gives ButterKnife the binding for a CurrentAdditionalCostsAdapter row holder: bind builds a
 * CurrentAdditionalCostsAdapter$ViewHolder_ViewBinding, which fills the holder's views, and
 * returns it as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CurrentAdditionalCostsAdapter$ViewHolder_ViewBinder
        implements ViewBinder<CurrentAdditionalCostsAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, CurrentAdditionalCostsAdapter.ViewHolder target,
                         Object source) {
        return new CurrentAdditionalCostsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
