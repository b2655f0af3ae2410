package com.vise.baseble.exception;

/**
 * No acknowledgement arrived within the operation timeout.
 */
public class TimeoutException extends BleException {
    public TimeoutException() {
        super("TIMEOUT_ERR", "operation timed out");
    }
}
