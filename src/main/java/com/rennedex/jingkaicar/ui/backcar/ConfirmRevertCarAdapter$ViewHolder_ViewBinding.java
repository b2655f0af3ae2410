/*
 * Fills a holder's name and value TextViews from an item view, and fails at once if either id is
 * missing or is not a TextView. unbind clears both fields and then the target.
 */
package com.rennedex.jingkaicar.ui.backcar;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ConfirmRevertCarAdapter$ViewHolder_ViewBinding<T extends ConfirmRevertCarAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ConfirmRevertCarAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvValue = null;

    this.target = null;
  }
}
