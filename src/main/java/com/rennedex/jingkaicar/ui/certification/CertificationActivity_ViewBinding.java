/*
 * Binds the certification screen's views into fields of a CertificationActivity, wires their click
 * handlers, and undoes both on unbind. The constructor looks up each view by id in the source
 * through the Finder, casts it to the field's widget type and assigns it on the target. Views that
 * also get a click handler are kept in click* fields so unbind can detach their listeners. Clicks
 * go through DebouncingOnClickListener: tv_rule1 calls gotoRule, and the other ten clickable views
 * call target.onClick(v) with the clicked view. unbind works once after construction; a second
 * call throws.
 */
package com.rennedex.jingkaicar.ui.certification;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, which is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each click* field keeps the raw view that received a listener, so unbind can remove that
   * listener without going through the target's fields.
   */
  private View clickTvRule1;

  private View clickIvSfz;

  private View clickIvSfzFanmian;

  private View clickIvScsfz;

  private View clickIvJsz;

  private View clickIvJszFuye;

  private View clickTvTitle1;

  private View clickTvTitle2;

  private View clickBtnNext;

  private View clickBtnCommit;

  private View clickBtnSuccessBack;

  /**
   * Every lookup is required: the Finder fails when an id is absent from the source and uses the
   * description string to say which field or method needed it, so a layout missing any of these
   * ids stops binding here.
   */
  public CertificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view serves both, and a
    // failure message should say so.
    view = finder.findRequiredView(source, R.id.tv_rule1, "field 'tv_rule1' and method 'gotoRule'");
    // castView checks that the found view is a TextView; the uncast view is stored separately so
    // the listener can be detached later.
    target.tv_rule1 = finder.castView(view, R.id.tv_rule1, "field 'tv_rule1'", TextView.class);
    clickTvRule1 = view;
    // The debouncing listener ignores a further click until the first one is handled and clicks
    // are re-enabled on a later main-thread pass, so a quick double tap fires gotoRule once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoRule();
      }
    });
    // Views with no handler use findRequiredViewAsType, which finds and casts in one step and
    // needs no click field.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editCardnum = finder.findRequiredViewAsType(source, R.id.edit_cardnum, "field 'editCardnum'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_sfz, "field 'ivSfz' and method 'onClick'");
    target.ivSfz = finder.castView(view, R.id.iv_sfz, "field 'ivSfz'", ImageView.class);
    clickIvSfz = view;
    // All image taps share target.onClick; passing v is what lets the activity tell the five image
    // views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sfz_fanmian, "field 'ivSfzFanmian' and method 'onClick'");
    target.ivSfzFanmian = finder.castView(view, R.id.iv_sfz_fanmian, "field 'ivSfzFanmian'", ImageView.class);
    clickIvSfzFanmian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scsfz, "field 'ivScsfz' and method 'onClick'");
    target.ivScsfz = finder.castView(view, R.id.iv_scsfz, "field 'ivScsfz'", ImageView.class);
    clickIvScsfz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jsz, "field 'ivJsz' and method 'onClick'");
    target.ivJsz = finder.castView(view, R.id.iv_jsz, "field 'ivJsz'", ImageView.class);
    clickIvJsz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jsz_fuye, "field 'ivJszFuye' and method 'onClick'");
    target.ivJszFuye = finder.castView(view, R.id.iv_jsz_fuye, "field 'ivJszFuye'", ImageView.class);
    clickIvJszFuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cbAgree gets only its field; no listener is attached to it here.
    target.cbAgree = finder.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_title_1, "field 'mTvTitle1' and method 'onClick'");
    target.mTvTitle1 = finder.castView(view, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
    clickTvTitle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_2, "field 'mTvTitle2' and method 'onClick'");
    target.mTvTitle2 = finder.castView(view, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
    clickTvTitle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three sheet layouts are bound as plain fields with no handlers.
    target.mLlSheet1 = finder.findRequiredViewAsType(source, R.id.ll_sheet_1, "field 'mLlSheet1'", LinearLayout.class);
    target.mLlSheet2 = finder.findRequiredViewAsType(source, R.id.ll_sheet_2, "field 'mLlSheet2'", LinearLayout.class);
    target.mLlSheet3 = finder.findRequiredViewAsType(source, R.id.ll_sheet_3, "field 'mLlSheet3'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    // The next button is cast to TextView, so the layout view must be a TextView or a subclass of
    // it, such as Button.
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'", TextView.class);
    clickBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'", TextView.class);
    clickBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlAllContent = finder.findRequiredViewAsType(source, R.id.ll_all_content, "field 'mLlAllContent'", LinearLayout.class);
    target.mEditDangannum = finder.findRequiredViewAsType(source, R.id.edit_dangannum, "field 'mEditDangannum'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_success_back, "field 'mBtnSuccessBack' and method 'onClick'");
    target.mBtnSuccessBack = finder.castView(view, R.id.btn_success_back, "field 'mBtnSuccessBack'", TextView.class);
    clickBtnSuccessBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every field that was set on the target and every listener that was attached, then drops
   * the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // the nulled click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields stops the activity from holding views after they are no
    // longer used.
    target.tv_rule1 = null;
    target.tvTitle = null;
    target.layoutToolbar = null;
    target.editName = null;
    target.editCardnum = null;
    target.ivSfz = null;
    target.ivSfzFanmian = null;
    target.ivScsfz = null;
    target.ivJsz = null;
    target.ivJszFuye = null;
    target.cbAgree = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mLlSheet1 = null;
    target.mLlSheet2 = null;
    target.mLlSheet3 = null;
    target.mBtnNext = null;
    target.mBtnCommit = null;
    target.mLlAllContent = null;
    target.mEditDangannum = null;
    target.mBtnSuccessBack = null;

    // Each anonymous listener captures target, so it is removed before the reference is dropped;
    // otherwise a surviving view would keep the activity reachable.
    clickTvRule1.setOnClickListener(null);
    clickTvRule1 = null;
    clickIvSfz.setOnClickListener(null);
    clickIvSfz = null;
    clickIvSfzFanmian.setOnClickListener(null);
    clickIvSfzFanmian = null;
    clickIvScsfz.setOnClickListener(null);
    clickIvScsfz = null;
    clickIvJsz.setOnClickListener(null);
    clickIvJsz = null;
    clickIvJszFuye.setOnClickListener(null);
    clickIvJszFuye = null;
    clickTvTitle1.setOnClickListener(null);
    clickTvTitle1 = null;
    clickTvTitle2.setOnClickListener(null);
    clickTvTitle2 = null;
    clickBtnNext.setOnClickListener(null);
    clickBtnNext = null;
    clickBtnCommit.setOnClickListener(null);
    clickBtnCommit = null;
    clickBtnSuccessBack.setOnClickListener(null);
    clickBtnSuccessBack = null;

    // Cleared last, after all other fields, so that the null check above reliably detects a
    // repeated call.
    this.target = null;
  }
}
