/*
 * Finds the activity's four views by id through the Finder, assigns them to its fields, and links
 * the confirm button to target.onClick through a debouncing listener; unbind undoes all of this.
 * Every lookup is required, so a missing id or wrong view type fails at bind time, with the field
 * name in the message.
 */
package com.rennedex.jingkaicar.ui.backcar;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class CarRevertSuccessActivity_ViewBinding<T extends CarRevertSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener once the target's fields are cleared.
   */
  private View viewIdBtnConfirm;

  public CarRevertSuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.idRecycler = finder.findRequiredViewAsType(source, R.id.id_recycler, "field 'idRecycler'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click method, which is why it is split into a find
    // and a cast.
    view = finder.findRequiredView(source, R.id.id_btn_confirm, "field 'mIdBtnConfirm' and method 'onClick'");
    target.mIdBtnConfirm = finder.castView(view, R.id.id_btn_confirm, "field 'mIdBtnConfirm'", TextView.class);
    viewIdBtnConfirm = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.layoutToolbar = null;
    target.idRecycler = null;
    target.mIdBtnConfirm = null;

    viewIdBtnConfirm.setOnClickListener(null);
    viewIdBtnConfirm = null;

    this.target = null;
  }
}
