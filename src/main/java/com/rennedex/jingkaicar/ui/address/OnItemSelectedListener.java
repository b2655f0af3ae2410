/*
 * Single-method callback that receives the index of a selected item.
 */
package com.rennedex.jingkaicar.ui.address;

public interface OnItemSelectedListener
{
    void onItemSelected(int position);
}
