/*
 * Fills a list row holder's text, arrow and icon fields from its item view and routes taps on the
 * whole row to onItemClick. unbind clears the fields and the click listener, and throws if called
 * twice.
 */
package com.rennedex.jingkaicar.ui.yugu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class YuguAdapter$NormalTextViewHolder_ViewBinding<T extends YuguAdapter.NormalTextViewHolder> implements Unbinder {
  protected T target;

  private View view2131230958;

  public YuguAdapter$NormalTextViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The item layout must contain these three ids with matching view types, or binding fails.
    target.mTextView = finder.findRequiredViewAsType(source, R.id.id_tv, "field 'mTextView'", TextView.class);
    target.mIvMore = finder.findRequiredViewAsType(source, R.id.id_iv_more, "field 'mIvMore'", ImageView.class);
    target.mIvIcon = finder.findRequiredViewAsType(source, R.id.id_iv_icon, "field 'mIvIcon'", ImageView.class);
    // The click target is the row container, so a tap anywhere on the row reaches onItemClick.
    view = finder.findRequiredView(source, R.id.id_ly_item, "method 'onItemClick'");
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mIvMore = null;
    target.mIvIcon = null;

    view2131230958.setOnClickListener(null);
    view2131230958 = null;

    this.target = null;
  }
}
