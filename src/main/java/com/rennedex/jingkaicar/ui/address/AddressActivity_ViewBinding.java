/*
 * Connects AddressActivity's fields and clicks to its layout. The constructor looks up the
 * toolbar, the address text view and the detail edit text in obj through the Finder and writes
 * them into the target's fields. It also routes clicks on tv_address and btn_confirm to
 * target.onButtonClicks. The two clicked views are kept so that unbind can remove their listeners;
 * unbind then clears every field it set and finally the target, so a second call throws.
 */
package com.rennedex.jingkaicar.ui.address;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class AddressActivity_ViewBinding<T extends AddressActivity>
    implements Unbinder
{

    protected T target;
    private View tvAddressView;
    private View btnConfirmView;

    public AddressActivity_ViewBinding(final T target, Finder finder, Object obj)
    {
        this.target = target;
        target.layoutToolbar = finder.findRequiredViewAsType(obj, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
        View view = finder.findRequiredView(obj, R.id.tv_address, "field 'mTvAddress' and method 'onButtonClicks'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        tvAddressView = view;
        // DebouncingOnClickListener filters quick repeated taps before doClick forwards the click
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                target.onButtonClicks(view1);
            }
        });
        target.mEtAddressDetail = finder.findRequiredViewAsType(obj, R.id.et_address_detail, "field 'mEtAddressDetail'", EditText.class);
        // btn_confirm gets only a click listener; the activity keeps no field for it.
        view = finder.findRequiredView(obj, R.id.btn_confirm, "method 'onButtonClicks'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                target.onButtonClicks(view1);
            }
        });
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.layoutToolbar = null;
        target.mTvAddress = null;
        target.mEtAddressDetail = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        this.target = null;
    }
}
