/*
 * Connects CurrentOrdersActivity's layout to its view fields and to its single onClick method, and
 * later undoes that link. The constructor looks up each view by id in source through the Finder
 * and assigns typed views to the activity's fields. It also gives fourteen views a debounced
 * listener that forwards to target.onClick, and keeps those views in private fields. unbind may
 * succeed only once: it nulls every field the constructor set, removes those listeners and forgets
 * the target, so the activity keeps no stale views once its layout is gone.
 */
package com.rennedex.jingkaicar.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ch.ielse.view.SwitchView;

import com.rennedex.jingkaicar.R;
import com.yinglan.scrolllayout.ScrollLayout;

public class CurrentOrdersActivity_ViewBinding<T extends CurrentOrdersActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these fourteen fields holds one view that was given a click listener. They exist only
   * so that unbind can remove exactly those listeners.
   */
  private View view2131231477;

  private View view2131231107;

  private View view2131231099;

  private View view2131231118;

  private View view2131231109;

  private View view2131231419;

  private View view2131231407;

  private View view2131231485;

  private View view2131231439;

  private View view2131231382;

  private View view2131231080;

  private View view2131231086;

  private View view2131231176;

  private View view2131231529;

  /**
   * Every lookup runs eagerly. The required lookups throw if the id is missing or the view has a
   * different type, and the quoted description ends up in that message, so any layout bound here
   * must contain every id used below.
   */
  public CurrentOrdersActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch reference, reused for each view that gets a click listener.
    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvNowDistance = finder.findRequiredViewAsType(source, R.id.tv_now_distance, "field 'tvNowDistance'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCarNum = finder.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvCarName = finder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvSoc = finder.findRequiredViewAsType(source, R.id.tv_soc, "field 'tvSoc'", TextView.class);
    target.btnNavigation = finder.findRequiredViewAsType(source, R.id.btn_navigation, "field 'btnNavigation'", ImageButton.class);
    target.btnRevert = finder.findRequiredViewAsType(source, R.id.btn_revert, "field 'btnRevert'", ImageButton.class);
    target.btnOpen = finder.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", ImageButton.class);
    target.btnLock = finder.findRequiredViewAsType(source, R.id.btn_lock, "field 'btnLock'", ImageButton.class);
    target.tv_update_returndot = finder.findRequiredViewAsType(source, R.id.tv_update_returndot, "field 'tv_update_returndot'", TextView.class);
    target.mAddress = finder.findRequiredViewAsType(source, R.id.id_address, "field 'mAddress'", TextView.class);
    target.mSwitchView = finder.findRequiredViewAsType(source, R.id.switchView, "field 'mSwitchView'", SwitchView.class);
    target.mTvMatch = finder.findRequiredViewAsType(source, R.id.tv_match, "field 'mTvMatch'", TextView.class);
    // A view that needs both a field and a click handler is fetched untyped first, because the
    // listener goes on the plain View while the field needs the TextView or ImageView. castView
    // then checks that type against the same id.
    view = finder.findRequiredView(source, R.id.tv_rematch, "field 'mTvRematch' and method 'onClick'");
    target.mTvRematch = finder.castView(view, R.id.tv_rematch, "field 'mTvRematch'", TextView.class);
    view2131231477 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and then calls the activity's shared
    // onClick. Every listener here calls that same method, so the activity must tell views apart
    // by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with no handler is fetched already typed in one step and needs no listener cleanup in
    // unbind.
    target.mAreaReturn = finder.findRequiredViewAsType(source, R.id.tv_area_return, "field 'mAreaReturn'", TextView.class);
    target.mGuid = finder.findRequiredViewAsType(source, R.id.tv_guid, "field 'mGuid'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_report, "field 'mIvReport' and method 'onClick'");
    target.mIvReport = finder.castView(view, R.id.iv_report, "field 'mIvReport'", ImageView.class);
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_locate, "field 'mIvLocate' and method 'onClick'");
    target.mIvLocate = finder.castView(view, R.id.iv_locate, "field 'mIvLocate'", ImageView.class);
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound the same way as the report and locate icons; what a tap on it does is decided entirely
    // in the activity's onClick.
    view = finder.findRequiredView(source, R.id.iv_up_down, "field 'mIvUpDown' and method 'onClick'");
    target.mIvUpDown = finder.castView(view, R.id.iv_up_down, "field 'mIvUpDown'", ImageView.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field's type is LinearLayout, so changing this container to another type in the layout
    // makes the lookup throw.
    target.mLlPercent = finder.findRequiredViewAsType(source, R.id.ll_percent, "field 'mLlPercent'", LinearLayout.class);
    target.mTvKilometers = finder.findRequiredViewAsType(source, R.id.tv_kilometers, "field 'mTvKilometers'", TextView.class);
    target.mTvCarNumber = finder.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvRule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_rule, "field 'mIvRule' and method 'onClick'");
    target.mIvRule = finder.castView(view, R.id.iv_rule, "field 'mIvRule'", ImageView.class);
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvCar = finder.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mTvBluetooth = finder.findRequiredViewAsType(source, R.id.tv_bluetooth, "field 'mTvBluetooth'", TextView.class);
    target.mRlBluetooth = finder.findRequiredViewAsType(source, R.id.rl_bluetooth, "field 'mRlBluetooth'", RelativeLayout.class);
    target.mTvReturnName = finder.findRequiredViewAsType(source, R.id.tv_return_name, "field 'mTvReturnName'", TextView.class);
    target.mTvReturnAddress = finder.findRequiredViewAsType(source, R.id.tv_return_address, "field 'mTvReturnAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_know, "field 'mTvKnow' and method 'onClick'");
    target.mTvKnow = finder.castView(view, R.id.tv_know, "field 'mTvKnow'", TextView.class);
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlKnow = finder.findRequiredViewAsType(source, R.id.rl_know, "field 'mRlKnow'", RelativeLayout.class);
    // The field is typed as the library's ScrollLayout, so the view in the layout must be that
    // class or a subclass for the cast to succeed.
    target.mScrollLayout = finder.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", ScrollLayout.class);
    // From here on the views get only a click handler. No activity field is set, the description
    // names only the method, and the private field is the only reference kept.
    view = finder.findRequiredView(source, R.id.tv_find, "method 'onClick'");
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_revert, "method 'onClick'");
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    view2131231439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view2131231382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_change_return_dot, "method 'onClick'");
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_guide, "method 'onClick'");
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root container is wired like the buttons, so onClick also receives clicks that land on
    // it.
    view = finder.findRequiredView(source, R.id.ll_root, "method 'onClick'");
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yuan, "method 'onClick'");
    view2131231529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings in three steps: the activity's fields, then the click listeners, then
   * the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here with a clear message rather than on a null listener
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding views of a layout it no longer shows. Any
    // later use of those fields then fails at once.
    target.tvTitle = null;
    target.layoutToolbar = null;
    target.tvOrderTime = null;
    target.tvNowDistance = null;
    target.tvPrice = null;
    target.tvCarNum = null;
    target.tvCarName = null;
    target.tvCarType = null;
    target.tvSoc = null;
    target.btnNavigation = null;
    target.btnRevert = null;
    target.btnOpen = null;
    target.btnLock = null;
    target.tv_update_returndot = null;
    target.mAddress = null;
    target.mSwitchView = null;
    target.mTvMatch = null;
    target.mTvRematch = null;
    target.mAreaReturn = null;
    target.mGuid = null;
    target.mIvReport = null;
    target.mIvLocate = null;
    target.mIvUpDown = null;
    target.mLlPercent = null;
    target.mTvKilometers = null;
    target.mTvCarNumber = null;
    target.mTvFee = null;
    target.mTvRule = null;
    target.mIvRule = null;
    target.mIvCar = null;
    target.mTvBluetooth = null;
    target.mRlBluetooth = null;
    target.mTvReturnName = null;
    target.mTvReturnAddress = null;
    target.mTvKnow = null;
    target.mRlKnow = null;
    target.mScrollLayout = null;

    // Each listener is cleared before its reference is dropped. Otherwise the view would keep an
    // anonymous listener that still points at the target.
    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131231439.setOnClickListener(null);
    view2131231439 = null;
    view2131231382.setOnClickListener(null);
    view2131231382 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131231529.setOnClickListener(null);
    view2131231529 = null;

    // Clearing the target last marks the binding as finished for the check at the top of this
    // method.
    this.target = null;
  }
}
