/*
 * A ListView driven by its own inner adapter over a list of strings, where the row at mSelected is
 * drawn larger, bold and dark while the others are smaller and pale. setData swaps the list and
 * setDefault moves the highlight; both redraw through notifyDataSetChanged. A tap calls setDefault
 * and then hands the position and its text to the listener.
 */
package com.rennedex.jingkaicar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A vertical list of choices with one highlighted; tapping a row selects it and reports it
 * through OnSelectListener.endSelect.
 */
public class WheelView extends ListView {
    /**
     * The caller's list is stored directly, so later changes to it show up after the next
     * notifyDataSetChanged.
     */
    private ArrayList<String> mData = new ArrayList<>();
    /**
     * Starts at 0, so the first row is highlighted before setDefault is ever called.
     */
    private int mSelected;
    private OnSelectListener mListener;
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            // Only newly made rows get the gravity and padding; recycled ones already have them.
            if (textView == null) {
                textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                // Converts 10 dp to pixels for this display, e.g. 20 px at a density of 2.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                textView.setPadding(0, padding, 0, padding);
            }
            // Style is reset on every bind because a recycled row may have been the selected one.
            boolean selected = position == mSelected;
            textView.setText(mData.get(position));
            textView.setTextSize(selected ? 18 : 16);
            textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textView.setTextColor(Color.parseColor(selected ? "#333333" : "#D4D4D4"));
            return textView;
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mAdapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlight first so the list already shows the choice when the listener runs.
                setDefault(position);
                if (mListener != null) {
                    mListener.endSelect(position, mData.get(position));
                }
            }
        });
    }

    public void setData(ArrayList<String> data) {
        mData = data;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Highlights the row at index and scrolls it into the middle of the list.
     */
    public void setDefault(int index) {
        mSelected = index;
        mAdapter.notifyDataSetChanged();
        // Puts the row's top a third of the way down, e.g. 200 px in a 600 px list; before layout
        // the height is 0 and the row goes to the top.
        setSelectionFromTop(index, getHeight() / 3);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    public interface OnSelectListener {
        /**
         * id is the row position and text the string at that position.
         */
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
