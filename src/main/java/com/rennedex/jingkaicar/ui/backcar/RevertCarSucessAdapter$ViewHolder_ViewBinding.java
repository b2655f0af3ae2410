/*
 * Finds the name and value text views in an item view and assigns them to the holder. unbind nulls
 * both, and a second call throws IllegalStateException.
 */
package com.rennedex.jingkaicar.ui.backcar;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class RevertCarSucessAdapter$ViewHolder_ViewBinding<T extends RevertCarSucessAdapter.ViewHolder>
  implements Unbinder {
  protected T target;

  public RevertCarSucessAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both ids must exist in the item layout, otherwise the lookup throws.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvValue = null;

    this.target = null;
  }
}
