package com.rennedex.jingkaicar.widget.picker;

import android.view.View;

/**
 * Builds the rows of a ScrollPickerAdapter: the row layout, how an item is shown in it and how a
 * row looks when it is (not) the selected one.
 */
public interface IViewProvider<T> {
    int resLayout();

    void onBindView(View view, T item);

    void updateView(View view, boolean isSelect);
}
