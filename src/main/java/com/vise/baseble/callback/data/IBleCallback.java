package com.vise.baseble.callback.data;

import com.vise.baseble.exception.BleException;

/**
 * Failure side shared by every BLE operation callback.
 */
public interface IBleCallback {
    void onFailure(BleException exception);
}
