/*
 * Holds a GATT handle together with the inner connect callback tied to it, so both can be passed
 * as one value. Setters may replace either one later.
 */
package com.vise.baseble.bean;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.callback.IConnectCallbackInner;

public class ConnectError {
    private BluetoothGatt bluetoothGatt;
    private IConnectCallbackInner connectCallback;

    /**
     * Keeps both references as given; nothing here checks them for null.
     */
    public ConnectError(BluetoothGatt bluetoothGatt, IConnectCallbackInner connectCallback) {
        this.bluetoothGatt = bluetoothGatt;
        this.connectCallback = connectCallback;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public void setBluetoothGatt(BluetoothGatt bluetoothGatt) {
        this.bluetoothGatt = bluetoothGatt;
    }

    public IConnectCallbackInner getConnectCallback() {
        return connectCallback;
    }

    public void setConnectCallback(IConnectCallbackInner connectCallback) {
        this.connectCallback = connectCallback;
    }
}
