/*
 * Copies eight required views from the inflated layout into InvoiceFinishedFragment's
 * package-visible fields, and unbind clears them again. The constructor must run before the
 * fragment touches those fields. Unbind must run only once after the views go away, because a
 * second call throws.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceFinishedFragment_ViewBinding<T extends InvoiceFinishedFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the view by id in source and casts it to the given type. A missing or
   * wrong-typed view makes the lookup fail, and the quoted field name appears in the error, so the
   * layout must contain all eight ids.
   */
  public InvoiceFinishedFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.normal_view, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_list, "field 'mListView'", ListView.class);
    target.mSwSelectAll = finder.findRequiredViewAsType(source, R.id.sw_select_all, "field 'mSwSelectAll'", Switch.class);
    target.mTvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRlSelect = finder.findRequiredViewAsType(source, R.id.rl_select, "field 'mRlSelect'", RelativeLayout.class);
    target.mSubmit = finder.findRequiredViewAsType(source, R.id.tv_submit, "field 'mSubmit'", TextView.class);
    target.mEmpty = finder.findRequiredViewAsType(source, R.id.id_tv_empty, "field 'mEmpty'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'mContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.mListView = null;
    target.mSwSelectAll = null;
    target.mTvCount = null;
    target.mRlSelect = null;
    target.mSubmit = null;
    target.mEmpty = null;
    target.mContent = null;

    this.target = null;
  }
}
