/*
 * Scroll view that keeps touch gestures from being taken by its parent, and limits its own height
 * to a quarter of the screen when hosted in an Activity.
 */
package com.rennedex.jingkaicar.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private Context mContext;
    
    public MyScrollView(Context context) {
    	this(context, null);
    	mContext = context;
    }

	public MyScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		mContext = context;
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// This request is made on every intercept pass, so an enclosing scrolling parent does not
		// take over the gesture.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.onInterceptTouchEvent(ev);
	}
	

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Limit the height to a quarter of the screen height
        try {
			// Throws ClassCastException when the context is not an Activity; the catch then leaves
			// the original height spec in place.
			WindowManager windowManager=((Activity) mContext).getWindowManager();
			Display display=windowManager.getDefaultDisplay();
			DisplayMetrics displayMetrics=new DisplayMetrics();
			display.getMetrics(displayMetrics);
			int height=displayMetrics.heightPixels;
			// A 1920-pixel-tall display gives at most 480 pixels.
			heightMeasureSpec=MeasureSpec.makeMeasureSpec(height/4, MeasureSpec.AT_MOST);
		} catch (Exception e) {
			e.printStackTrace();
		}
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
