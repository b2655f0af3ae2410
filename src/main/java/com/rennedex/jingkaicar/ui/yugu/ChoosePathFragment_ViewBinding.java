/*
 * Fills the fragment's mMapView field with the required id_mapview MapView when constructed, and
 * nulls it in unbind; unbind may run only once after construction.
 */
package com.rennedex.jingkaicar.ui.yugu;

import com.baidu.mapapi.map.MapView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ChoosePathFragment_ViewBinding<T extends ChoosePathFragment> implements Unbinder {
  protected T target;

  public ChoosePathFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMapView = finder.findRequiredViewAsType(source, R.id.id_mapview, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    // Clearing target is what makes a second unbind call throw above.
    this.target = null;
  }
}
