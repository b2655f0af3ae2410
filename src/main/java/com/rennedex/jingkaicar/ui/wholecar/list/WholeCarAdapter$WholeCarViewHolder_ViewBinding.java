/*
 * Wires the five views of a whole-car row into the holder's fields and clears them again on
 * unbind. The constructor looks up each id in the source through the Finder, which requires the
 * view to exist with the given type. unbind nulls the fields and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.rennedex.jingkaicar.ui.wholecar.list;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.widget.CornerImageView;

public class WholeCarAdapter$WholeCarViewHolder_ViewBinding<T extends WholeCarAdapter.WholeCarViewHolder> implements Unbinder {
  protected T target;

  public WholeCarAdapter$WholeCarViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field names are used only to describe a failed lookup.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.img_price_mark = finder.findRequiredViewAsType(source, R.id.img_price_mark, "field 'img_price_mark'", ImageView.class);
    target.id_car_img = finder.findRequiredViewAsType(source, R.id.id_car_img, "field 'id_car_img'", CornerImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_content = null;
    target.tv_price = null;
    target.img_price_mark = null;
    target.id_car_img = null;

    this.target = null;
  }
}
