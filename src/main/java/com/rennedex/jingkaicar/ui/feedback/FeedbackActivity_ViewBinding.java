/*
 * Looks up each required view by id in source, assigns it to the matching FeedbackActivity field,
 * and routes commit-button clicks to commitAdvice. unbind reverses all of this.
 */
package com.rennedex.jingkaicar.ui.feedback;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the commit button so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View commitView;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.id_btn_commit, "field 'mIdBtnCommit' and method 'commitAdvice'");
    target.mIdBtnCommit = finder.castView(view, R.id.id_btn_commit, "field 'mIdBtnCommit'", Button.class);
    commitView = view;
    // The debouncing listener forwards clicks to the activity's commitAdvice method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commitAdvice();
      }
    });
    target.mEtAdvice = finder.findRequiredViewAsType(source, R.id.id_et_advice, "field 'mEtAdvice'", EditText.class);
    target.mTvPhone = finder.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'mTvPhone'", EditText.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIdBtnCommit = null;
    target.mEtAdvice = null;
    target.mTvPhone = null;
    target.mToolbar = null;

    // The anonymous listener captures target, so clearing it stops the button from holding the
    // activity.
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
