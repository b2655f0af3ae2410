/*
 * Connects UserInfoActivity's annotated fields and click methods to views found in the given
 * source. The constructor looks up each required view, casts it and stores it on the target. It
 * then attaches debouncing click listeners that forward to onHead, onAuth, onContact, onPhone,
 * onAddress and onExit. Views that carry a click handler are also kept in private fields so that
 * unbind can detach their listeners. unbind reverses all of this and may run only once.
 */
package com.rennedex.jingkaicar.ui.userinfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Nulled by unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the other private View fields serve the
   * same purpose.
   */
  private View ivHeadView;

  private View rlAuthView;

  private View layoutContactView;

  private View rlPhoneView;

  private View rlAddressView;

  private View btnExitView;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails immediately when the id is missing from the layout, and the description
    // string names the field in that failure message.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.id_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvContact = finder.findRequiredViewAsType(source, R.id.id_tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvPhone = finder.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAuth = finder.findRequiredViewAsType(source, R.id.id_tv_auth, "field 'mTvAuth'", TextView.class);
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    // The avatar view is both a bound field and a click source, so it is found once, cast for the
    // field, then given a listener.
    view = finder.findRequiredView(source, R.id.id_iv_head, "field 'mIvHead' and method 'onHead'");
    target.mIvHead = finder.castView(view, R.id.id_iv_head, "field 'mIvHead'", ImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts at most one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHead();
      }
    });
    target.mIvPhone = finder.findRequiredViewAsType(source, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    target.mIvAuth = finder.findRequiredViewAsType(source, R.id.iv_auth, "field 'mIvAuth'", ImageView.class);
    // Rows without a field binding are looked up only to attach listeners.
    view = finder.findRequiredView(source, R.id.id_rl_auth, "method 'onAuth'");
    rlAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuth();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_contact, "method 'onContact'");
    layoutContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContact();
      }
    });
    view = finder.findRequiredView(source, R.id.id_rl_phone, "method 'onPhone'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.id_rl_address, "method 'onAddress'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn_exit, "method 'onExit'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity no longer holds the views.
    target.mToolbar = null;
    target.mTvName = null;
    target.mTvContact = null;
    target.mTvPhone = null;
    target.mTvAuth = null;
    target.mTvAddress = null;
    target.mIvHead = null;
    target.mIvPhone = null;
    target.mIvAuth = null;

    // Listeners are cleared so the views no longer reach back to the activity through the
    // anonymous listener classes.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rlAuthView.setOnClickListener(null);
    rlAuthView = null;
    layoutContactView.setOnClickListener(null);
    layoutContactView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;

    this.target = null;
  }
}
