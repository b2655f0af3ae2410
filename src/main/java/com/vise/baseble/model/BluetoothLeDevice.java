package com.vise.baseble.model;

import android.bluetooth.BluetoothDevice;

/**
 * The BLE device ViseBluetooth connects to, as found by a scan.
 */
public class BluetoothLeDevice {
    private final BluetoothDevice device;

    public BluetoothLeDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
