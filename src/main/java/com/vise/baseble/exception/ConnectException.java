package com.vise.baseble.exception;

import android.bluetooth.BluetoothGatt;

/**
 * A connection state change that arrived with a status other than GATT_SUCCESS.
 */
public class ConnectException extends BleException {
    public ConnectException(BluetoothGatt gatt, int gattStatus) {
        super("CONNECT_ERR", "connect failed, device: " + (gatt == null ? null : gatt.getDevice())
                + ", gattStatus: " + gattStatus);
    }
}
