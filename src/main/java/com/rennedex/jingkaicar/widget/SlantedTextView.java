package com.rennedex.jingkaicar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The label of a recharge option's use limit.
 */
public class SlantedTextView extends TextView {

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        super.setText(text);
    }
}
