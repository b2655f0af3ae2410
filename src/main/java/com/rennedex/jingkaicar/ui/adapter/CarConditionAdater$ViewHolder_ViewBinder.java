/*
 * Gives ButterKnife the binding for a CarConditionAdater row holder: bind builds a
 * CarConditionAdater$ViewHolder_ViewBinding, which fills the holder's views, and returns it as the
 * Unbinder.
 */
package com.rennedex.jingkaicar.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarConditionAdater$ViewHolder_ViewBinder
        implements ViewBinder<CarConditionAdater.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, CarConditionAdater.ViewHolder target, Object source) {
        return new CarConditionAdater$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
