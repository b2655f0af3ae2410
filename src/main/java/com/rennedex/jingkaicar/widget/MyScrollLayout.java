/*
 * Wraps the library ScrollLayout with a flag that, while set, makes both touch hooks return false
 * without calling the parent's handling, so the layout neither intercepts nor consumes events and
 * they reach its children.
 */
package com.rennedex.jingkaicar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yinglan.scrolllayout.ScrollLayout;

/**
 * A ScrollLayout whose dragging can be switched off; its content still gets its touches.
 */
public class MyScrollLayout extends ScrollLayout {
    private boolean noScroll;

    public MyScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit order matters: with noScroll set, super is never reached, so the layout's
        // own drag tracking sees none of the gesture.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
