/*
 * Wires each view field of CarModelAdapter.ViewHolder to the view with the matching id inside
 * source, and clears those fields again on unbind. The constructor does every lookup at once, and
 * unbind is the only place that releases them.
 */
package com.rennedex.jingkaicar.ui.longrent;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class CarModelAdapter$ViewHolder_ViewBinding<T extends CarModelAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CarModelAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks the id up through the finder and casts the view to the given
    // type. The quoted field name goes into the error Butter Knife raises when the view is missing
    // or of another type.
    target.ivCar = finder.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarModel = finder.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvCarCapacity = finder.findRequiredViewAsType(source, R.id.tv_car_capacity, "field 'tvCarCapacity'", TextView.class);
    target.tvZujin = finder.findRequiredViewAsType(source, R.id.tv_zujin, "field 'tvZujin'", TextView.class);
    target.tvPriceHour = finder.findRequiredViewAsType(source, R.id.tv_price_hour, "field 'tvPriceHour'", TextView.class);
    target.tvPriceDay = finder.findRequiredViewAsType(source, R.id.tv_price_day, "field 'tvPriceDay'", TextView.class);
    target.tvPriceWeek = finder.findRequiredViewAsType(source, R.id.tv_price_week, "field 'tvPriceWeek'", TextView.class);
    target.tvPriceMouth = finder.findRequiredViewAsType(source, R.id.tv_price_mouth, "field 'tvPriceMouth'", TextView.class);
    target.tvPriceYear = finder.findRequiredViewAsType(source, R.id.tv_price_year, "field 'tvPriceYear'", TextView.class);
    target.layoutPrice = finder.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCar = null;
    target.tvCarType = null;
    target.tvCarModel = null;
    target.tvCarCapacity = null;
    target.tvZujin = null;
    target.tvPriceHour = null;
    target.tvPriceDay = null;
    target.tvPriceWeek = null;
    target.tvPriceMouth = null;
    target.tvPriceYear = null;
    target.layoutPrice = null;

    // Clearing target is what makes the next unbind call fail fast.
    this.target = null;
  }
}
