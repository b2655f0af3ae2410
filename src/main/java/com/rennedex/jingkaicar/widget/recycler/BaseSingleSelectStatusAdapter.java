/*
 * Base for adapters that keep their own item list and one selected index. Subclasses create and
 * bind the rows, using mLayoutInflater and reading mCurrentSelect to style the selected row.
 */
package com.rennedex.jingkaicar.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list where at most one row is selected (mCurrentSelect, -1 for
 * none).
 */
public abstract class BaseSingleSelectStatusAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected LayoutInflater mLayoutInflater;
    private final List<T> mDataList = new ArrayList<>();
    /**
     * -1 means no row is selected.
     */
    public int mCurrentSelect = -1;
    public boolean isEnableSelect = true;

    public BaseSingleSelectStatusAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void addItem(T item) {
        mDataList.add(item);
        // Notifies only the new last position, so existing rows are not rebound.
        notifyItemInserted(mDataList.size() - 1);
    }

    public T getItemData(int position) {
        return mDataList.get(position);
    }

    public List<T> getDataList() {
        // The live list; changes made through it are not announced to the RecyclerView.
        return mDataList;
    }

    public int getCurrentSelect() {
        return mCurrentSelect;
    }

    public void setCurrentSelect(int position) {
        mCurrentSelect = position;
        // Rebinds every row so both the old and the new selection redraw; the position is not
        // range-checked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
