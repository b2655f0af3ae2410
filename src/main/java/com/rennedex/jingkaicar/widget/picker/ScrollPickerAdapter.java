/*
 * Binds each item through an IViewProvider, first filling the row with onBindView and then styling
 * it with updateView according to whether its position is the one given at construction.
 */
package com.rennedex.jingkaicar.widget.picker;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows a list of items through an IViewProvider; the row at the selected position is drawn as
 * selected.
 */
public class ScrollPickerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> mData;
    private final IViewProvider<T> mViewProvider;
    /**
     * Final, so changing the selection means building a new adapter.
     */
    private final int mSelectedPosition;

    public ScrollPickerAdapter(List<T> data, IViewProvider<T> viewProvider, int selectedPosition) {
        mData = data;
        mViewProvider = viewProvider;
        mSelectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mViewProvider.resLayout(), parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mViewProvider.onBindView(holder.itemView, mData.get(position));
        // Called on every bind because a recycled row may still carry the selected look.
        mViewProvider.updateView(holder.itemView, position == mSelectedPosition);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }
}
