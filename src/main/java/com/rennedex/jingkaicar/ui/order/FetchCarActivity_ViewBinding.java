/*
 * Wires the views of the car-pickup screen into a FetchCarActivity. The constructor looks up each
 * view by resource id in the given source through the Finder and stores it in the activity's
 * fields. It also hooks eleven of those views to the activity's single onClick method. unbind
 * reverses this by clearing the activity's fields, detaching the click listeners and dropping the
 * target, so it can run at most once after construction. Any id missing from the layout makes the
 * required lookups throw during construction, so the layout and this class must change together.
 */
package com.rennedex.jingkaicar.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.TextureMapView;
import com.rennedex.jingkaicar.R;

public class FetchCarActivity_ViewBinding<T extends FetchCarActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener later, since
   * the activity's own fields are nulled before the listeners are removed.
   */
  private View mLocateView;

  private View mFindCarView;

  private View mGuideView;

  private View mDotView;

  private View mRefreshView;

  private View mRuleView;

  private View mCancelOrderView;

  private View mUseCarView;

  private View mReportView;

  private View mShowView;

  private View mRlBitmapView;

  /**
   * The lookups run in order and each one throws if its id is absent, so a failure part way
   * through leaves the earlier target fields already assigned.
   */
  public FetchCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; the quoted text is used only in the error
    // message when the view is missing or has the wrong type.
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", TextureMapView.class);
    // For clickable views the lookup and the cast are separate steps, so the uncast View can be
    // given a listener and saved for unbind.
    view = finder.findRequiredView(source, R.id.iv_locate, "field 'mIvLocate' and method 'onClick'");
    target.mIvLocate = finder.castView(view, R.id.iv_locate, "field 'mIvLocate'", ImageView.class);
    mLocateView = view;
    // DebouncingOnClickListener ignores clicks that arrive while another debounced click is
    // pending, so rapid taps reach onClick once. Every listener forwards the clicked view, so the
    // activity tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_tv_find_car, "field 'mIdTvFindCar' and method 'onClick'");
    target.mIdTvFindCar = finder.castView(view, R.id.id_tv_find_car, "field 'mIdTvFindCar'", TextView.class);
    mFindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guide, "field 'mTvGuide' and method 'onClick'");
    target.mTvGuide = finder.castView(view, R.id.tv_guide, "field 'mTvGuide'", TextView.class);
    mGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dot, "field 'mTvDot' and method 'onClick'");
    target.mTvDot = finder.castView(view, R.id.tv_dot, "field 'mTvDot'", TextView.class);
    mDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onClick'");
    target.mIvRefresh = finder.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    mRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlPercent = finder.findRequiredViewAsType(source, R.id.ll_percent, "field 'mLlPercent'", LinearLayout.class);
    target.mTvKilometers = finder.findRequiredViewAsType(source, R.id.tv_kilometers, "field 'mTvKilometers'", TextView.class);
    target.mTvCarName = finder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvCarNumber = finder.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvRule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_rule, "field 'mIvRule' and method 'onClick'");
    target.mIvRule = finder.castView(view, R.id.iv_rule, "field 'mIvRule'", ImageView.class);
    mRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'mTvCancelOrder' and method 'onClick'");
    target.mTvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'mTvCancelOrder'", TextView.class);
    mCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_use_car, "field 'mBtnUseCar' and method 'onClick'");
    target.mBtnUseCar = finder.castView(view, R.id.btn_use_car, "field 'mBtnUseCar'", TextView.class);
    mUseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlOrder = finder.findRequiredViewAsType(source, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_report, "field 'mIvReport' and method 'onClick'");
    target.mIvReport = finder.castView(view, R.id.iv_report, "field 'mIvReport'", ImageView.class);
    mReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvBitmap = finder.findRequiredViewAsType(source, R.id.iv_bitmap, "field 'mIvBitmap'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_show, "field 'mIvShow' and method 'onClick'");
    target.mIvShow = finder.castView(view, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    mShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvDotImg = finder.findRequiredViewAsType(source, R.id.iv_dot_img, "field 'mIvDotImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_bitmap, "field 'mRlBitmap' and method 'onClick'");
    target.mRlBitmap = finder.castView(view, R.id.rl_bitmap, "field 'mRlBitmap'", RelativeLayout.class);
    mRlBitmapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and all the clearing use one reference.
    T target = this.target;
    // A second call throws instead of passing silently, because target is nulled at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutToolbar = null;
    target.mMapView = null;
    target.mIvLocate = null;
    target.mIdTvFindCar = null;
    target.mTvGuide = null;
    target.mTvDot = null;
    target.mLlContent = null;
    target.mIvRefresh = null;
    target.mLlPercent = null;
    target.mTvKilometers = null;
    target.mTvCarName = null;
    target.mTvCarNumber = null;
    target.mTvRule = null;
    target.mIvRule = null;
    target.mTvCancelOrder = null;
    target.mBtnUseCar = null;
    target.mLlOrder = null;
    target.mTvTime = null;
    target.mIvReport = null;
    target.mIvBitmap = null;
    target.mIvShow = null;
    target.mIvDotImg = null;
    target.mRlBitmap = null;

    // Removing each listener through the saved view stops the anonymous listeners, which capture
    // target, from keeping the activity reachable through its views.
    mLocateView.setOnClickListener(null);
    mLocateView = null;
    mFindCarView.setOnClickListener(null);
    mFindCarView = null;
    mGuideView.setOnClickListener(null);
    mGuideView = null;
    mDotView.setOnClickListener(null);
    mDotView = null;
    mRefreshView.setOnClickListener(null);
    mRefreshView = null;
    mRuleView.setOnClickListener(null);
    mRuleView = null;
    mCancelOrderView.setOnClickListener(null);
    mCancelOrderView = null;
    mUseCarView.setOnClickListener(null);
    mUseCarView = null;
    mReportView.setOnClickListener(null);
    mReportView = null;
    mShowView.setOnClickListener(null);
    mShowView = null;
    mRlBitmapView.setOnClickListener(null);
    mRlBitmapView = null;

    this.target = null;
  }
}
