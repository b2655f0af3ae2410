/*
 * Assigns the views that InvoiceListActivity declares with @BindView and wires two click targets.
 * tv_explain goes to onClick and also fills mExplain; tv_history goes to onClickHistory and has no
 * field. unbind nulls the fields and removes both listeners, and it may run only once.
 */
package com.rennedex.jingkaicar.ui.invoice;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.rennedex.jingkaicar.R;

public class InvoiceListActivity_ViewBinding<T extends InvoiceListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the tv_explain listener; the next field does the same for
   * tv_history.
   */
  private View view2131231404;

  private View view2131231412;

  public InvoiceListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.id_TabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mPager = finder.findRequiredViewAsType(source, R.id.id_pager, "field 'mPager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'mExplain' and method 'onClick'");
    target.mExplain = finder.castView(view, R.id.tv_explain, "field 'mExplain'", TextView.class);
    view2131231404 = view;
    // The debouncing listener drops clicks that arrive before the current one is handled, and it
    // passes the clicked view on to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRrPage = finder.findRequiredViewAsType(source, R.id.rr_page, "field 'mRrPage'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_history, "method 'onClickHistory'");
    view2131231412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHistory(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mPager = null;
    target.mExplain = null;
    target.mRrPage = null;

    view2131231404.setOnClickListener(null);
    view2131231404 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;

    this.target = null;
  }
}
