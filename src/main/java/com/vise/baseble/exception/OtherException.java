package com.vise.baseble.exception;

/**
 * Any other error, described by the caller.
 */
public class OtherException extends BleException {
    public OtherException(String description) {
        super("OTHER_ERR", description);
    }
}
