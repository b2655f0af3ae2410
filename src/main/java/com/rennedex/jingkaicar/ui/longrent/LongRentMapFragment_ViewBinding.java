/*
 * Binds LongRentMapFragment's views. The constructor looks up the map, notice layout, notice text
 * and show-route button into the fragment's fields, and attaches click listeners that call
 * goToPos, chooseDot and getLocation. The three button views are kept so unbind can detach their
 * listeners and clear the fields. unbind may run only once.
 */
package com.rennedex.jingkaicar.ui.longrent;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.TextureMapView;
import com.rennedex.jingkaicar.R;

public class LongRentMapFragment_ViewBinding<T extends LongRentMapFragment> implements Unbinder {
    /**
     * Clicked views are kept only so unbind can remove their listeners.
     */
    private View btnConfirmView;
    private View btnGetLocationView;
    private View btnShowView;
    protected T target;

    public LongRentMapFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // The required lookups throw if the view is absent from source, so a layout missing any of
        // these ids fails at bind time.
        target.mMapView = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", TextureMapView.class);
        target.layoutNotice = finder.findRequiredViewAsType(source, R.id.layout_notice, "field 'layoutNotice'", RelativeLayout.class);
        target.tvNotice = finder.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        View view = finder.findRequiredView(source, R.id.btn_showLine, "field 'btnShow' and method 'goToPos'");
        target.btnShow = finder.castView(view, R.id.btn_showLine, "field 'btnShow'", ImageButton.class);
        this.btnShowView = view;
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToPos();
            }
        });
        // The confirm and location buttons only get listeners; no fragment field holds them.
        View view2 = finder.findRequiredView(source, R.id.btn_confirm, "method 'chooseDot'");
        this.btnConfirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseDot();
            }
        });
        View view3 = finder.findRequiredView(source, R.id.btn_get_location, "method 'getLocation'");
        this.btnGetLocationView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getLocation();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, which ends in the IllegalStateException below.
        T target = this.target;
        if (target != null) {
            target.mMapView = null;
            target.layoutNotice = null;
            target.tvNotice = null;
            target.btnShow = null;
            this.btnShowView.setOnClickListener(null);
            this.btnShowView = null;
            this.btnConfirmView.setOnClickListener(null);
            this.btnConfirmView = null;
            this.btnGetLocationView.setOnClickListener(null);
            this.btnGetLocationView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
