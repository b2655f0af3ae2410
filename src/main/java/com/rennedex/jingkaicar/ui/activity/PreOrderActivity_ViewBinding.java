/*
 * Wires PreOrderActivity to its layout. The constructor fills six view fields on the target
 * through the Finder's required lookups, then attaches debounced click listeners that call onNav,
 * onBackHome and cancelOrder. The three clickable views are kept in fields so unbind can detach
 * their listeners. unbind also nulls the target's view fields and its own target reference.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class PreOrderActivity_ViewBinding<T extends PreOrderActivity> implements Unbinder {
    protected T target;

    private View navView;
    private View backHomeView;
    private View cancelOrderView;

    public PreOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Required lookups take description strings that name the field or method each id serves,
        // for the library's error when a view is missing or has the wrong type.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvCarName = finder.findRequiredViewAsType(source, R.id.id_tv_car_name, "field 'mTvCarName'", TextView.class);
        target.mTvPreDay = finder.findRequiredViewAsType(source, R.id.id_tv_pre_day, "field 'mTvPreDay'", TextView.class);
        target.mTvAddress = finder.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvTimeDistance = finder.findRequiredViewAsType(source, R.id.id_tv_time_distance, "field 'mTvTimeDistance'", TextView.class);
        target.mTvNotice = finder.findRequiredViewAsType(source, R.id.id_tv_notice, "field 'mTvNotice'", TextView.class);
        // The local variable is reused for each clickable view, so storing it in a field before
        // moving on is what lets unbind reach it later.
        view = finder.findRequiredView(source, R.id.id_iv_nav, "method 'onNav'");
        navView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNav();
            }
        });
        view = finder.findRequiredView(source, R.id.id_iv_back_home, "method 'onBackHome'");
        backHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackHome();
            }
        });
        view = finder.findRequiredView(source, R.id.id_tv_cancel_order, "method 'cancelOrder'");
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelOrder();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mTvCarName = null;
        target.mTvPreDay = null;
        target.mTvAddress = null;
        target.mTvTimeDistance = null;
        target.mTvNotice = null;

        // Removing each listener drops its captured reference to the target, so views that outlive
        // the activity no longer keep it reachable.
        navView.setOnClickListener(null);
        navView = null;
        backHomeView.setOnClickListener(null);
        backHomeView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;

        this.target = null;
    }
}
