/*
 * Fills a CategoryViewHolder's four view fields by looking up their ids in the source, and on
 * unbind sets them and the stored target back to null. The required lookups fail when an id is
 * missing from the inflated layout.
 */
package com.rennedex.jingkaicar.ui.wholecar.order;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class WholeCarOrderTypeAdapter$CategoryViewHolder_ViewBinding<T extends WholeCarOrderTypeAdapter.CategoryViewHolder> implements Unbinder {
  protected T target;

  public WholeCarOrderTypeAdapter$CategoryViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.cb_type = finder.findRequiredViewAsType(source, R.id.cb_type, "field 'cb_type'", ImageView.class);
    target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls the target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_type = null;
    target.tv_price = null;
    target.cb_type = null;
    target.view_line = null;

    this.target = null;
  }
}
