/*
 * Binds MainFragment's view fields and click handlers to the views found in a layout source, and
 * later undoes that binding. The constructor looks up each required view through the Finder and
 * casts it into the matching field on the target. For each clickable view it also keeps the view
 * in a private field and attaches a debouncing listener that forwards to onButtonClicks,
 * onMainBtnNewClick or onMainBtnClick. The order of calls is fixed: construct once, then call
 * unbind() once. unbind() nulls the target's fields, removes every stored listener and clears
 * target, so a second call throws.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.androidkun.xtablayout.XTabLayout;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.widget.MyScrollLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The generic T lets the same binding serve any subclass of MainFragment, since every field and
 * handler it touches is reached through target.
 */
public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind() runs; unbind() treats null as proof that the binding
   * was already cleared.
   */
  protected T target;

  /**
   * Each private View field holds one view that got a click listener, and exists only so unbind()
   * can detach that listener. There are eleven of them, and the last one has no matching field on
   * the target.
   */
  private View view2131231088;

  private View view2131231274;

  private View view2131231151;

  private View view2131231394;

  private View view2131231099;

  private View view2131231118;

  private View view2131231281;

  private View view2131231161;

  private View view2131230836;

  private View view2131230786;

  private View view2131231411;

  /**
   * Precondition: every id looked up here must exist in source with a compatible type, or the
   * Finder throws and names the field or method from the description string.
   */
  public MainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // This variable is reused as scratch for each clickable view between its lookup, its cast and
    // its listener setup.
    View view;
    // For views that only need a field, findRequiredViewAsType does the lookup and the cast in one
    // call.
    target.btnFszc = finder.findRequiredViewAsType(source, R.id.btn_fszc, "field 'btnFszc'", ImageButton.class);
    // Clickable views take two steps, find and then castView, so the same View object can be both
    // stored in a field and given a listener.
    view = finder.findRequiredView(source, R.id.iv_home_locate, "field 'iv_home_locate' and method 'onButtonClicks'");
    target.iv_home_locate = finder.castView(view, R.id.iv_home_locate, "field 'iv_home_locate'", ImageView.class);
    view2131231088 = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's re-enable has been posted back to the main thread. A fast double tap therefore
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onButtonClicks can tell which of the nine views
        // wired to it was tapped.
        target.onButtonClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_home_refresh, "field 'rl_home_refresh' and method 'onButtonClicks'");
    target.rl_home_refresh = finder.castView(view, R.id.rl_home_refresh, "field 'rl_home_refresh'", RelativeLayout.class);
    view2131231274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicks(p0);
      }
    });
    target.btnZzyd = finder.findRequiredViewAsType(source, R.id.btn_zzyd, "field 'btnZzyd'", ImageButton.class);
    target.mIvIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_btn_main, "field 'mLlBtnMain' and method 'onMainBtnNewClick'");
    target.mLlBtnMain = finder.castView(view, R.id.ll_btn_main, "field 'mLlBtnMain'", LinearLayout.class);
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onMainBtnNewClick takes no argument, so the clicked view is dropped here; the same holds
        // for onMainBtnClick below.
        target.onMainBtnNewClick();
      }
    });
    target.mScrollLayout = finder.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", MyScrollLayout.class);
    view = finder.findRequiredView(source, R.id.tv_dot, "field 'mTvDot' and method 'onButtonClicks'");
    target.mTvDot = finder.castView(view, R.id.tv_dot, "field 'mTvDot'", TextView.class);
    view2131231394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicks(p0);
      }
    });
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_list, "field 'mListView'", ListView.class);
    target.mIvRefresh = finder.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mIvHomeRefresh = finder.findRequiredViewAsType(source, R.id.iv_home_refresh, "field 'mIvHomeRefresh'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_locate, "field 'mIvLocate' and method 'onButtonClicks'");
    target.mIvLocate = finder.castView(view, R.id.iv_locate, "field 'mIvLocate'", ImageView.class);
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_up_down, "field 'mIvUpDown' and method 'onButtonClicks'");
    target.mIvUpDown = finder.castView(view, R.id.iv_up_down, "field 'mIvUpDown'", ImageView.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicks(p0);
      }
    });
    target.mLlContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlNoCar = finder.findRequiredViewAsType(source, R.id.ll_no_car, "field 'mLlNoCar'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRlRefresh' and method 'onButtonClicks'");
    target.mRlRefresh = finder.castView(view, R.id.rl_refresh, "field 'mRlRefresh'", RelativeLayout.class);
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_head, "field 'll_head' and method 'onButtonClicks'");
    target.ll_head = finder.castView(view, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicks(p0);
      }
    });
    target.xTablayout = finder.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.zhengzu_nodata = finder.findRequiredViewAsType(source, R.id.zhengzu_nodata, "field 'zhengzu_nodata'", LinearLayout.class);
    target.zhengzu_data = finder.findRequiredViewAsType(source, R.id.zhengzu_data, "field 'zhengzu_data'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.current_lease_ll, "field 'current_lease_ll' and method 'onButtonClicks'");
    target.current_lease_ll = finder.castView(view, R.id.current_lease_ll, "field 'current_lease_ll'", LinearLayout.class);
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicks(p0);
      }
    });
    // castView and findRequiredViewAsType accept an interface as the type, so the layout view only
    // has to implement RefreshLayout.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'refreshLayout'", RefreshLayout.class);
    target.recycler_whole = finder.findRequiredViewAsType(source, R.id.recycler_whole, "field 'recycler_whole'", RecyclerView.class);
    // The view under this id must be a TextView for the cast to succeed, whatever the field name
    // suggests.
    target.current_content_rl = finder.findRequiredViewAsType(source, R.id.current_content_rl, "field 'current_content_rl'", TextView.class);
    target.mFenshiRootview = finder.findRequiredViewAsType(source, R.id.lyaout_fenshi, "field 'mFenshiRootview'", RelativeLayout.class);
    target.mZhengzuRootview = finder.findRequiredViewAsType(source, R.id.lyaout_zhengzu, "field 'mZhengzuRootview'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onMainBtnClick'");
    target.btnMain = finder.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainBtnClick();
      }
    });
    // This view is bound for its click only: no target field receives it, so unbind() clears just
    // its listener.
    view = finder.findRequiredView(source, R.id.tv_guide, "method 'onButtonClicks'");
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local so the null check and the field clearing all work on one
    // reference.
    T target = this.target;
    // A second unbind(), or one after a failed construction left target null, stops here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the fragment outlive its view hierarchy without holding on to
    // the views.
    target.btnFszc = null;
    target.iv_home_locate = null;
    target.rl_home_refresh = null;
    target.btnZzyd = null;
    target.mIvIcon = null;
    target.mTvText = null;
    target.mLlBtnMain = null;
    target.mScrollLayout = null;
    target.mTvDot = null;
    target.mListView = null;
    target.mIvRefresh = null;
    target.mIvHomeRefresh = null;
    target.mIvLocate = null;
    target.mIvUpDown = null;
    target.mLlContent = null;
    target.mLlNoCar = null;
    target.mRlRefresh = null;
    target.ll_head = null;
    target.xTablayout = null;
    target.zhengzu_nodata = null;
    target.zhengzu_data = null;
    target.current_lease_ll = null;
    target.refreshLayout = null;
    target.recycler_whole = null;
    target.current_content_rl = null;
    target.mFenshiRootview = null;
    target.mZhengzuRootview = null;
    target.btnMain = null;

    // The anonymous listeners capture target, so removing them keeps the views from pointing back
    // at the fragment. Each stored view is then dropped.
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231394.setOnClickListener(null);
    view2131231394 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131231411.setOnClickListener(null);
    view2131231411 = null;

    // Cleared last, so a repeated call is caught by the guard at the top.
    this.target = null;
  }
}
