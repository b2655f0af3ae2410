/*
 * Binds BookCarActivity's views by looking each one up by resource id in the given source and
 * storing it in the matching activity field. It also routes clicks on four of those views to the
 * activity's orderCar method. The constructor does all the binding in one pass. unbind undoes it
 * by nulling the activity fields and removing the listeners, and it may be called only once. The
 * four clickable views are also kept in private fields, so unbind can reach their listeners even
 * though one of them has no activity field.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.widget.HorizontalListView;

public class BookCarActivity_ViewBinding<T extends BookCarActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can remove their
   * listeners; viewSameDot has no matching activity field at all.
   */
  private View viewConfirm;

  private View viewReturn;

  private View viewRule;

  private View viewSameDot;

  public BookCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    View view;
    // Each required lookup raises an error if the id is not found in source, and the quoted
    // description names the field and method in that error. The same view is then cast for the
    // field and given the click listener.
    view = finder.findRequiredView(source, R.id.id_btn_confirm, "field 'idBtnConfirm' and method 'orderCar'");
    target.idBtnConfirm = finder.castView(view, R.id.id_btn_confirm, "field 'idBtnConfirm'", TextView.class);
    viewConfirm = view;
    // The debouncing listener forwards to orderCar through doClick, so a burst of rapid taps does
    // not reach the activity once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderCar(v);
      }
    });
    target.mLlPercent = finder.findRequiredViewAsType(source, R.id.ll_percent, "field 'mLlPercent'", LinearLayout.class);
    target.mTvKilometers = finder.findRequiredViewAsType(source, R.id.tv_kilometers, "field 'mTvKilometers'", TextView.class);
    target.mTvCarName = finder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvCarNumber = finder.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvRule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mTvPos = finder.findRequiredViewAsType(source, R.id.tv_pos, "field 'mTvPos'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'orderCar'");
    target.mTvReturn = finder.castView(view, R.id.tv_return, "field 'mTvReturn'", TextView.class);
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderCar(v);
      }
    });
    target.mLvList = finder.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", ListView.class);
    view = finder.findRequiredView(source, R.id.iv_rule, "field 'mIvRule' and method 'orderCar'");
    target.mIvRule = finder.castView(view, R.id.iv_rule, "field 'mIvRule'", ImageView.class);
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderCar(v);
      }
    });
    target.mIvBitmap = finder.findRequiredViewAsType(source, R.id.iv_bitmap, "field 'mIvBitmap'", ImageView.class);
    target.mHorizontalListView = finder.findRequiredViewAsType(source, R.id.horizontal_list, "field 'mHorizontalListView'", HorizontalListView.class);
    target.mLlExtra = finder.findRequiredViewAsType(source, R.id.ll_extra, "field 'mLlExtra'", LinearLayout.class);
    // This view is bound only for its click, so there is no cast and no activity field to fill.
    view = finder.findRequiredView(source, R.id.iv_same_dot, "method 'orderCar'");
    viewSameDot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share orderCar, which gets the clicked view and must tell them
        // apart itself, for example by its id.
        target.orderCar(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutToolbar = null;
    target.idBtnConfirm = null;
    target.mLlPercent = null;
    target.mTvKilometers = null;
    target.mTvCarName = null;
    target.mTvCarNumber = null;
    target.mTvRule = null;
    target.mTvPos = null;
    target.mTvReturn = null;
    target.mLvList = null;
    target.mIvRule = null;
    target.mIvBitmap = null;
    target.mHorizontalListView = null;
    target.mLlExtra = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewSameDot.setOnClickListener(null);
    viewSameDot = null;

    // Clearing target last is what the null check above relies on to detect a repeated unbind.
    this.target = null;
  }
}
