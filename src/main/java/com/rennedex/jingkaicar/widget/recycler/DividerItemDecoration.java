package com.rennedex.jingkaicar.widget.recycler;

import android.content.Context;

/**
 * A thin divider between list rows (the theme's list divider); orientation 1 is vertical.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
