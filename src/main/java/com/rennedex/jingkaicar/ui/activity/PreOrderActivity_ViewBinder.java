/*
 * Creates a PreOrderActivity_ViewBinding for the given activity and view source. It returns the
 * binding as the Unbinder that later clears those bindings.
 */
package com.rennedex.jingkaicar.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreOrderActivity_ViewBinder implements ViewBinder<PreOrderActivity> {
    @Override
    public Unbinder bind(Finder finder, PreOrderActivity target, Object source) {
        return new PreOrderActivity_ViewBinding<>(target, finder, source);
    }
}
