/*
 * Entry point for binding an AddressActivity: bind builds an AddressActivity_ViewBinding, which
 * wires the views at once and is returned as the Unbinder that undoes it.
 */
package com.rennedex.jingkaicar.ui.address;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressActivity_ViewBinder
    implements ViewBinder<AddressActivity>
{

    @Override
    public Unbinder bind(Finder finder, AddressActivity addressactivity, Object obj)
    {
        return new AddressActivity_ViewBinding<>(addressactivity, finder, obj);
    }
}
