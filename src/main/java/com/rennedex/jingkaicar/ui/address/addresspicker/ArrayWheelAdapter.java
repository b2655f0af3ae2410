/*
 * Serves a wheel picker from a list and treats a null list as empty: getItemsCount then returns 0
 * and indexOf returns -1. getItem returns null for any index outside 0..size-1, for example index
 * 3 of a three-item list.
 */
package com.rennedex.jingkaicar.ui.address.addresspicker;

import java.util.List;

/**
 * Wheel adapter over a list; the list is kept by reference.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T o) {
        return items == null ? -1 : items.indexOf(o);
    }
}
