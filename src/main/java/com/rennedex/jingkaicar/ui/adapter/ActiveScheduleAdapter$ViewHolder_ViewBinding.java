/*
 * Looks up the schedule row's image, title and time views by id in the source and stores them in
 * the holder's fields; findRequiredViewAsType fails when an id is absent or has the wrong type.
 * unbind nulls those fields and then drops the target.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.widget.CornerImageView;

public class ActiveScheduleAdapter$ViewHolder_ViewBinding<T extends ActiveScheduleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ActiveScheduleAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCarImg = finder.findRequiredViewAsType(source, R.id.id_car_img, "field 'mCarImg'", CornerImageView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.id_content, "field 'mContent'", TextView.class);
    target.mTime = finder.findRequiredViewAsType(source, R.id.id_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarImg = null;
    target.mContent = null;
    target.mTime = null;

    this.target = null;
  }
}
