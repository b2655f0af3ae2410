/*
 * Binds MapFragment's map view, notice text, buttons and two zoom controls from a layout source,
 * and undoes the binding on request. The constructor finds each required view and casts it into
 * its field on the target. The two zoom views also get debouncing click listeners that call
 * clickZoom, and they are kept in private fields so unbind() can detach them. unbind() nulls the
 * six target fields, removes both listeners and clears target; a second call throws.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.TextureMapView;
import com.rennedex.jingkaicar.R;

public class MapFragment_ViewBinding<T extends MapFragment> implements Unbinder {
  protected T target;

  private View view2131231530;

  private View view2131231531;

  public MapFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", TextureMapView.class);
    target.tvNotice = finder.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.btnShow = finder.findRequiredViewAsType(source, R.id.btn_showLine, "field 'btnShow'", ImageButton.class);
    // Both zoom views forward to clickZoom with the clicked view, so clickZoom must tell zoom-in
    // from zoom-out by the view it receives.
    view = finder.findRequiredView(source, R.id.tv_zoomin, "field 'tv_zoomin' and method 'clickZoom'");
    target.tv_zoomin = finder.castView(view, R.id.tv_zoomin, "field 'tv_zoomin'", TextView.class);
    view2131231530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZoom(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zoomout, "field 'tv_zoomout' and method 'clickZoom'");
    target.tv_zoomout = finder.castView(view, R.id.tv_zoomout, "field 'tv_zoomout'", TextView.class);
    view2131231531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZoom(p0);
      }
    });
    // mBtnLocation is bound as a field only; any click handling for it is set up elsewhere.
    target.mBtnLocation = finder.findRequiredViewAsType(source, R.id.btn_get_location, "field 'mBtnLocation'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // With target already null, the earlier unbind() has cleared everything, so calling again is
    // treated as a misuse.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.tvNotice = null;
    target.btnShow = null;
    target.tv_zoomin = null;
    target.tv_zoomout = null;
    target.mBtnLocation = null;

    view2131231530.setOnClickListener(null);
    view2131231530 = null;
    view2131231531.setOnClickListener(null);
    view2131231531 = null;

    this.target = null;
  }
}
