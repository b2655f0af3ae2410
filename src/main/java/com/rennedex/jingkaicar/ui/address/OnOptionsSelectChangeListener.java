/*
 * Callback that receives three option indices, one for each picker level.
 */
package com.rennedex.jingkaicar.ui.address;

public interface OnOptionsSelectChangeListener
{
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
