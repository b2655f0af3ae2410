/*
 * Connects a DrawerListAdapter.ViewHolder to its row views and later disconnects it. The
 * constructor assigns each of the five view fields from the source by id and expected type. unbind
 * nulls those fields and its own target reference, so the binding can be released only once.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class DrawerListAdapter$ViewHolder_ViewBinding<T extends DrawerListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DrawerListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested type, and the quoted
    // field name goes into that error message.
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvEx = finder.findRequiredViewAsType(source, R.id.tv_ext, "field 'tvEx'", TextView.class);
    target.ivEx = finder.findRequiredViewAsType(source, R.id.iv_ex, "field 'ivEx'", ImageView.class);
    target.img_dot = finder.findRequiredViewAsType(source, R.id.img_dot, "field 'img_dot'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.ivIcon = null;
    target.tvEx = null;
    target.ivEx = null;
    target.img_dot = null;

    this.target = null;
  }
}
