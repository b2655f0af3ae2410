/*
 * Finds the toolbar, the RecyclerView and the no-data label by id in the source and assigns them
 * to the activity's fields, then nulls those fields again on unbind.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ActiveScheduleActivity_ViewBinding<T extends ActiveScheduleActivity> implements Unbinder {
  protected T target;

  /**
   * Each field name is passed so the finder can name the field in its error when a view is missing
   * or has the wrong type.
   */
  public ActiveScheduleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required views
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.idRecycler = finder.findRequiredViewAsType(source, R.id.id_recycler, "field 'idRecycler'", RecyclerView.class);
    target.idNoData = finder.findRequiredViewAsType(source, R.id.id_no_data, "field 'idNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutToolbar = null;
    target.idRecycler = null;
    target.idNoData = null;

    this.target = null;
  }
}
