package com.vise.baseble.exception;

/**
 * A GATT operation (a characteristic write) acknowledged with a status other than GATT_SUCCESS.
 */
public class GattException extends BleException {
    public GattException(int gattStatus) {
        super("GATT_ERR", "gattStatus: " + gattStatus);
    }
}
