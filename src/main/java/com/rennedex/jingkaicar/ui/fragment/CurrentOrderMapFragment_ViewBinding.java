/*
 * Looks up the map view and location button of a CurrentOrderMapFragment in the source, assigns
 * them to its fields, and sets those fields back to null on unbind.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.TextureMapView;
import com.rennedex.jingkaicar.R;

public class CurrentOrderMapFragment_ViewBinding<T extends CurrentOrderMapFragment> implements Unbinder {
  protected T target;

  public CurrentOrderMapFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", TextureMapView.class);
    target.mBtnLocation = finder.findRequiredViewAsType(source, R.id.btn_get_location, "field 'mBtnLocation'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.mBtnLocation = null;

    this.target = null;
  }
}
