package com.vise.baseble.exception;

/**
 * The Bluetooth stack refused to start the operation (BluetoothGatt returned false).
 */
public class InitiatedException extends BleException {
    public InitiatedException() {
        super("INITIATED_ERR", "operation could not be initiated");
    }
}
