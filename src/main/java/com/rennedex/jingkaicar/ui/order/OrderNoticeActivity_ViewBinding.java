/*
 * Looks up each view field of OrderNoticeActivity in the given source and wires the cancel,
 * use-car and find-car views to its onClick, then undoes all of it in unbind. Each required lookup
 * throws when the view is absent, naming the quoted field in the error. The three clickable views
 * are kept in fields so unbind can remove their listeners, and unbind may run only once because it
 * clears target and throws on a second call.
 */
package com.rennedex.jingkaicar.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class OrderNoticeActivity_ViewBinding<T extends OrderNoticeActivity> implements Unbinder {
    protected T target;
    private View cancelOrderView;
    private View btnUseView;
    private View findCarView;

    public OrderNoticeActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.layoutToolbar = finder.findRequiredViewAsType(source,  R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
        target.idIvCar = finder.findRequiredViewAsType(source,  R.id.id_iv_car, "field 'idIvCar'", ImageView.class);
        target.tvCarNum = finder.findRequiredViewAsType(source,  R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
        target.tv_pos = finder.findRequiredViewAsType(source,  R.id.tv_pos, "field 'tv_pos'", TextView.class);
        target.tv_return = finder.findRequiredViewAsType(source,  R.id.tv_return, "field 'tv_return'", TextView.class);
        target.tvCarBattery = finder.findRequiredViewAsType(source,  R.id.tv_car_battery, "field 'tvCarBattery'", TextView.class);
        target.tvCarName = finder.findRequiredViewAsType(source,  R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvCarType = finder.findRequiredViewAsType(source,  R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvTime = finder.findRequiredViewAsType(source,  R.id.tv_time, "field 'tvTime'", TextView.class);
        // One local is reused for the three clickable views; find-car has no field on the
        // activity, so its view is kept only here.
        View view;
        view = finder.findRequiredView(source,  R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
        target.tvCancelOrder = finder.castView(view,  R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        cancelOrderView = view;
        // DebouncingOnClickListener ignores a tap that comes before the previous one has been
        // handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source,  R.id.btn_use_car, "field 'btnUse' and method 'onClick'");
        target.btnUse = finder.castView(view,  R.id.btn_use_car, "field 'btnUse'", TextView.class);
        btnUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mGetCarAddress = finder.findRequiredViewAsType(source,  R.id.id_address_getcar, "field 'mGetCarAddress'", TextView.class);
        view = finder.findRequiredView(source, R.id.id_tv_find_car, "method 'onClick'");
        findCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Checked first so a second unbind fails at once instead of working on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutToolbar = null;
        target.idIvCar = null;
        target.tvCarNum = null;
        target.tv_pos=null;
        target.tv_return = null;
        target.tvCarBattery = null;
        target.tvCarName = null;
        target.tvCarType = null;
        target.tvTime = null;
        target.tvCancelOrder = null;
        target.btnUse = null;
        target.mGetCarAddress = null;

        // Listeners are removed so the views no longer hold a reference back to target through
        // these inner classes.
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        btnUseView.setOnClickListener(null);
        btnUseView = null;
        findCarView.setOnClickListener(null);
        findCarView = null;

        this.target = null;
    }
}
