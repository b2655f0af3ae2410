/*
 * Binds the order-detail screen's views for ButterKnife: the constructor looks up each view by
 * resource id in the source and stores it into the matching field of the activity, and unbind()
 * sets those fields back to null. Each field is filled exactly once per binding. After unbind the
 * binding cannot be used again.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

/**
 * Holds one activity between bind and unbind; the type parameter lets subclasses of the activity
 * reuse the same binding.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Non-null only while bound; unbind() uses null here to tell a second call apart.
   */
  protected T target;

  /**
   * Each findRequiredViewAsType call fails if the id is absent from the source or the view has
   * another type, and the quoted text names the field in that error. A layout change that drops
   * any of these ids breaks binding of the whole screen.
   */
  public OrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.idTvOrderId = finder.findRequiredViewAsType(source, R.id.id_tv_order_id, "field 'idTvOrderId'", TextView.class);
    target.idTvVehicleModelName = finder.findRequiredViewAsType(source, R.id.id_tv_vehicleModelName, "field 'idTvVehicleModelName'", TextView.class);
    target.idTvPlateNumber = finder.findRequiredViewAsType(source, R.id.id_tv_plateNumber, "field 'idTvPlateNumber'", TextView.class);
    target.idTvTimeFee = finder.findRequiredViewAsType(source, R.id.id_tv_timeFee, "field 'idTvTimeFee'", TextView.class);
    target.idTvMileFee = finder.findRequiredViewAsType(source, R.id.id_tv_mileFee, "field 'idTvMileFee'", TextView.class);
    target.idTvDiscountAmount = finder.findRequiredViewAsType(source, R.id.id_tv_discountAmount, "field 'idTvDiscountAmount'", TextView.class);
    target.idTvCurrentFee = finder.findRequiredViewAsType(source, R.id.id_tv_currentFee, "field 'idTvCurrentFee'", TextView.class);
    target.idTvMealDiscount = finder.findRequiredViewAsType(source, R.id.id_tv_meal_discount, "field 'idTvMealDiscount'", TextView.class);
    target.idTvStateName = finder.findRequiredViewAsType(source, R.id.id_tv_stateName, "field 'idTvStateName'", TextView.class);
    target.idTvStartPrice = finder.findRequiredViewAsType(source, R.id.id_tv_start_price, "field 'idTvStartPrice'", TextView.class);
    // Only this field is an ImageView; the rest are TextViews, apart from the toolbar.
    target.idImageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'idImageView'", ImageView.class);
    target.idTvGetCarDotName = finder.findRequiredViewAsType(source, R.id.id_tv_getCarDotName, "field 'idTvGetCarDotName'", TextView.class);
    target.idTvReturnBackCarDotName = finder.findRequiredViewAsType(source, R.id.id_tv_returnBackCarDotName, "field 'idTvReturnBackCarDotName'", TextView.class);
    target.idPayTime = finder.findRequiredViewAsType(source, R.id.id_pay_time, "field 'idPayTime'", TextView.class);
    target.mIdTvMile = finder.findRequiredViewAsType(source, R.id.id_tv_mile, "field 'mIdTvMile'", TextView.class);
    target.mIdTvUsedTime = finder.findRequiredViewAsType(source, R.id.id_tv_used_time, "field 'mIdTvUsedTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field stops the activity from keeping views of a layout that is being
    // torn down.
    target.mToolbar = null;
    target.idTvOrderId = null;
    target.idTvVehicleModelName = null;
    target.idTvPlateNumber = null;
    target.idTvTimeFee = null;
    target.idTvMileFee = null;
    target.idTvDiscountAmount = null;
    target.idTvCurrentFee = null;
    target.idTvMealDiscount = null;
    target.idTvStateName = null;
    target.idTvStartPrice = null;
    target.idImageView = null;
    target.idTvGetCarDotName = null;
    target.idTvReturnBackCarDotName = null;
    target.idPayTime = null;
    target.mIdTvMile = null;
    target.mIdTvUsedTime = null;

    // Cleared last so the guard above catches any later call.
    this.target = null;
  }
}
