/*
 * A RecyclerView subclass with only the constructors, including the one that layout inflation
 * calls with attributes.
 */
package com.rennedex.jingkaicar.widget.picker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list that shows a ScrollPickerAdapter's rows.
 */
public class ScrollPickerView extends RecyclerView {

    public ScrollPickerView(Context context) {
        super(context);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
