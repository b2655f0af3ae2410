/*
 * Fills InvoiceUnFinishedFragment's view fields from the inflated layout and routes taps on the
 * submit view to the fragment's onClick. The constructor binds everything at once. Unbind clears
 * the fields and removes the submit listener, and it may only be called once.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceUnFinishedFragment_ViewBinding<T extends InvoiceUnFinishedFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View submitView;

  public InvoiceUnFinishedFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.normal_view, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_list, "field 'mListView'", ListView.class);
    target.mSwSelectAll = finder.findRequiredViewAsType(source, R.id.sw_select_all, "field 'mSwSelectAll'", Switch.class);
    target.mTvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // The submit view is fetched once and serves both as the mSubmit field and as the click
    // source; the quoted text names both in any lookup error.
    View view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener collapses taps that arrive in quick succession, so a burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEmpty = finder.findRequiredViewAsType(source, R.id.id_tv_empty, "field 'mEmpty'", TextView.class);
    target.mPaperBill = finder.findRequiredViewAsType(source, R.id.id_paper_bill, "field 'mPaperBill'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'mContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.mListView = null;
    target.mSwSelectAll = null;
    target.mTvCount = null;
    target.mSubmit = null;
    target.mEmpty = null;
    target.mPaperBill = null;
    target.mContent = null;

    // Removing the listener drops the anonymous listener's reference to target.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
