/*
 * Looks up the two required TextViews by id in the source and stores them on the holder. unbind
 * later clears them, so the holder stops referencing the views.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ConfirmUseCarAdapter$ViewHolder_ViewBinding<T extends ConfirmUseCarAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public ConfirmUseCarAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind call fails here, because the first one nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tvName = null;
    target.tvValue = null;
    this.target = null;
  }
}
