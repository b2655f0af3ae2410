/*
 * Binds LoginActivity's layout. The constructor looks up each view by id, assigns it to the
 * activity's field, and attaches click listeners that call onLoginCick and onCodeBtnClick; unbind
 * reverses all of it. Butter Knife's required lookups throw when an id is missing from the source,
 * so each id used here must exist in the layout.
 */
package com.rennedex.jingkaicar.ui.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements butterknife.Unbinder {
    protected T target;

    /**
     * Holds the login button so unbind can still detach its listener after the activity field is
     * nulled.
     */
    private View view2131230785;

    /**
     * Holds the code button for the same reason.
     */
    private View view2131230779;

    public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
        target.editPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editCode = finder.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        // One lookup serves both the field and the click handler, and castView then checks the
        // type. The description string only labels the error if the view is missing.
        View view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onLoginCick'");
        target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
        view2131230785 = view;
        // DebouncingOnClickListener ignores a click delivered in quick succession after another;
        // onLoginCick adds its own ClickUtils check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginCick();
            }
        });

        target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.fenge_phone = finder.findRequiredViewAsType(source, R.id.fenge_phone, "field 'fenge_phone'", TextView.class);
        target.fenge_code = finder.findRequiredViewAsType(source, R.id.fenge_code, "field 'fenge_code'", TextView.class);
        target.clearPhone = finder.findRequiredViewAsType(source, R.id.clear_phone, "field 'clearPhone'", ImageView.class);
        view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnCode' and method 'onCodeBtnClick'");
        target.btnCode = finder.castView(view, R.id.btn_get_code, "field 'btnCode'", TextView.class);
        view2131230779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCodeBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutToolbar = null;
        target.editPhone = null;
        target.editCode = null;
        target.btn_login = null;
        target.tv_version = null;
        target.fenge_phone = null;
        target.fenge_code = null;
        target.clearPhone = null;
        target.btnCode = null;

        // Listeners are removed before the references are dropped, so the buttons stop holding the
        // activity through target.
        view2131230785.setOnClickListener(null);
        view2131230785 = null;
        view2131230779.setOnClickListener(null);
        view2131230779 = null;

        this.target = null;
    }

}
