package com.vise.baseble.exception;

/**
 * Base of the errors handed to the BLE callbacks. code names the kind of error and description
 * the details; either may be null, and the message joins whichever are present.
 */
public class BleException extends Exception {
    public BleException(String code, String description) {
        super(code == null ? description : description == null ? code : code + ": " + description);
    }
}
