/*
 * Connects a PaySuccessAndShareActivity to its layout. The constructor looks up the content text
 * view and stores it on the target. It also finds the share and back-home views and routes their
 * clicks to the target through debounced listeners. unbind reverses all of this and may run only
 * once, because a second call finds target null and throws.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class PaySuccessAndShareActivity_ViewBinding<T extends PaySuccessAndShareActivity> implements Unbinder {
    protected T target;

    private View tvShareView;
    private View tvBackHomeView;

    public PaySuccessAndShareActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        View view;
        // Share clicks pass the clicked view to onClick, while back-home clicks call onBackHome
        // with no argument.
        view = finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_back_home, "method 'onBackHome'");
        tvBackHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackHome();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvContent = null;

        tvShareView.setOnClickListener(null);
        tvShareView = null;
        tvBackHomeView.setOnClickListener(null);
        tvBackHomeView = null;

        this.target = null;
    }
}
