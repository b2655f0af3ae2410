/*
 * Butter Knife entry point: bind builds an OrderNoticeActivity_ViewBinding, which does the lookups
 * and click wiring and is returned as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderNoticeActivity_ViewBinder implements ViewBinder<OrderNoticeActivity> {
    @Override
    public Unbinder bind(Finder finder, OrderNoticeActivity target, Object source) {
        return new OrderNoticeActivity_ViewBinding<>(target,finder,source);
    }
}
