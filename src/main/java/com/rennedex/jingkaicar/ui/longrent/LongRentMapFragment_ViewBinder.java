/*
 * Creates a LongRentMapFragment_ViewBinding for a fragment, which looks up its views and wires its
 * click handlers.
 */
package com.rennedex.jingkaicar.ui.longrent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LongRentMapFragment_ViewBinder implements ViewBinder<LongRentMapFragment> {
    @Override
    public Unbinder bind(Finder finder, LongRentMapFragment target, Object source) {
        return new LongRentMapFragment_ViewBinding<>(target, finder, source);
    }
}
