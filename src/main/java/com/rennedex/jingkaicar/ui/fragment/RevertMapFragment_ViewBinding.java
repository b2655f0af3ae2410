/*
 * Connects RevertMapFragment to its layout. The constructor looks up the map view, notice bar,
 * notice text and show-route button, assigns them to the fragment's fields, and attaches debounced
 * click listeners that call goToPos and getLocation. unbind reverses this, clearing the fields and
 * the listeners, and may be called only once.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.TextureMapView;
import com.rennedex.jingkaicar.R;

public class RevertMapFragment_ViewBinding<T extends RevertMapFragment> implements Unbinder {
  protected T target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View view2131230802;

  private View view2131230782;

  public RevertMapFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the view is missing or has the wrong type.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", TextureMapView.class);
    target.layoutNotice = finder.findRequiredViewAsType(source, R.id.layout_notice, "field 'layoutNotice'", RelativeLayout.class);
    target.tvNotice = finder.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_showLine, "field 'btnShow' and method 'goToPos'");
    target.btnShow = finder.castView(view, R.id.btn_showLine, "field 'btnShow'", ImageButton.class);
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPos();
      }
    });
    // The location button is not stored in a fragment field; its click only calls getLocation.
    view = finder.findRequiredView(source, R.id.btn_get_location, "method 'getLocation'");
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLocation();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.layoutNotice = null;
    target.tvNotice = null;
    target.btnShow = null;

    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;

    this.target = null;
  }
}
