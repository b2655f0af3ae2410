/*
 * Connects RecruitOwnerSubmitActivity to its layout. The constructor looks up each form view by id
 * and stores it in the activity's fields. It also routes clicks on the submit button, through a
 * debouncing listener, to the activity's onClick. unbind nulls those fields and removes the
 * button's listener. The target is then cleared, so a second unbind throws.
 */
package com.rennedex.jingkaicar.ui.recruitowner.submit;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class RecruitOwnerSubmitActivity_ViewBinding<T extends RecruitOwnerSubmitActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the submit button so unbind can remove its listener.
   */
  private View view2131231255;

  public RecruitOwnerSubmitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLayoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", Toolbar.class);
    target.et_license_plate_number = finder.findRequiredViewAsType(source, R.id.et_license_plate_number, "field 'et_license_plate_number'", EditText.class);
    target.et_brand_model = finder.findRequiredViewAsType(source, R.id.et_brand_model, "field 'et_brand_model'", EditText.class);
    target.et_driving_perm_regist = finder.findRequiredViewAsType(source, R.id.et_driving_perm_regist, "field 'et_driving_perm_regist'", TextView.class);
    target.et_contacts = finder.findRequiredViewAsType(source, R.id.et_contacts, "field 'et_contacts'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The submit button is both a field and a click source, so it is looked up once and then cast
    // for the field.
    view = finder.findRequiredView(source, R.id.recruit_owner_submit, "field 'recruit_owner_submit' and method 'onClick'");
    target.recruit_owner_submit = finder.castView(view, R.id.recruit_owner_submit, "field 'recruit_owner_submit'", Button.class);
    view2131231255 = view;
    // Repeat clicks that come too quickly are dropped here, before the activity's own fast-click
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio buttons are read only inside onClick, which runs after this constructor has
    // finished.
    target.rb_vehicle_ownership1 = finder.findRequiredViewAsType(source, R.id.rb_vehicle_ownership1, "field 'rb_vehicle_ownership1'", RadioButton.class);
    target.rb_vehicle_ownership2 = finder.findRequiredViewAsType(source, R.id.rb_vehicle_ownership2, "field 'rb_vehicle_ownership2'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutToolbar = null;
    target.et_license_plate_number = null;
    target.et_brand_model = null;
    target.et_driving_perm_regist = null;
    target.et_contacts = null;
    target.et_phone = null;
    target.recruit_owner_submit = null;
    target.rb_vehicle_ownership1 = null;
    target.rb_vehicle_ownership2 = null;

    view2131231255.setOnClickListener(null);
    view2131231255 = null;

    this.target = null;
  }
}
