/*
 * Connects TestActivity to its layout. The constructor finds the code input and three buttons in
 * source through finder and stores the input in the activity. It routes each button's clicks to
 * getVerifyCode, getUserInfo or login. The button views are kept in fields so unbind can remove
 * their listeners before clearing target. A second unbind throws IllegalStateException.
 */
package com.rennedex.jingkaicar.ui.test;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  private View view2131230923;

  private View view2131230922;

  private View view2131230927;

  public TestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvVerfyCode = finder.findRequiredViewAsType(source, R.id.id_tv_verifyCode, "field 'mTvVerfyCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.id_btn_getVerifyCode, "method 'getVerifyCode'");
    view2131230923 = view;
    // target is final so this anonymous listener can capture it. doClick just forwards to the
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn_getUserInfo, "method 'getUserInfo'");
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn_login, "method 'login'");
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target works as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvVerfyCode = null;

    // Each listener is removed and its view released, so the buttons no longer call back into the
    // activity.
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;

    this.target = null;
  }
}
