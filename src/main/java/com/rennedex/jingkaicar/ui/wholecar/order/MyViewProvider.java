/*
 * Supplies picker rows for MyData: resLayout gives the row layout, onBindView writes the item's
 * text into tv_content and keeps the item as the view's tag, and updateView greys out unselected
 * rows.
 */
package com.rennedex.jingkaicar.ui.wholecar.order;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.widget.picker.IViewProvider;

public class MyViewProvider implements IViewProvider<MyData> {
    @Override
    public void onBindView(View view, MyData item) {
        ((TextView) view.findViewById(R.id.tv_content)).setText(item == null ? null : item.text);
        view.setTag(item);
    }

    @Override
    public void updateView(View view, boolean isSelect) {
        ((TextView) view.findViewById(R.id.tv_content)).setTextColor(Color.parseColor(isSelect ? "#333333" : "#D4D4D4"));
    }

    @Override
    public int resLayout() {
        return R.layout.my_scroll_picker_item_layout;
    }
}
