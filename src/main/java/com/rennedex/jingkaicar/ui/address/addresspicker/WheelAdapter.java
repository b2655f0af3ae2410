/*
 * Lets a wheel view ask for its item count, the item at a position and an item's position.
 */
package com.rennedex.jingkaicar.ui.address.addresspicker;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
