/*
 * Fills the layout with one view per TagAdapter item and keeps the chosen position in
 * mSelectedView, which holds at most one entry. Clicks update the set and report the change to the
 * adapter through onSelected and unSelected. refreshStates relies on each child's index matching
 * its adapter position, which setAdapter ensures by removing all views and adding them in order.
 */
package com.rennedex.jingkaicar.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. One tag at a time can be selected; tapping a tag
 * selects it, tapping the selected tag unselects it.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Clearing both the set and the views keeps positions from an old adapter from applying to
        // the new one.
        mSelectedView.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            if (adapter.isPreChecked(i)) {
                // Clearing before each add means that if several positions are marked, only the
                // last one stays selected.
                mSelectedView.clear();
                mSelectedView.add(i);
            }
            addView(tagView);
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedView.contains(position)) {
                        // Deselecting only tells the tapped view; the others are already
                        // unselected.
                        mSelectedView.remove(position);
                        mTagAdapter.unSelected(position, v);
                    } else {
                        // Selecting goes through setSelectView so every other tag is told it is
                        // unselected.
                        setSelectView(position);
                    }
                }
            });
        }
        refreshStates();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /**
     * Selects the tag at position and unselects the others.
     */
    public void setSelectView(int position) {
        mSelectedView.clear();
        mSelectedView.add(position);
        refreshStates();
    }

    public Set<Integer> getSelectedList() {
        // A copy, so callers cannot change the layout's selection through it.
        return new HashSet<>(mSelectedView);
    }

    /**
     * Calls the adapter for every child; with no children nothing is called, so a null adapter is
     * only a problem once views exist.
     */
    private void refreshStates() {
        for (int i = 0; i < getChildCount(); i++) {
            if (mSelectedView.contains(i)) {
                mTagAdapter.onSelected(i, getChildAt(i));
            } else {
                mTagAdapter.unSelected(i, getChildAt(i));
            }
        }
    }
}
