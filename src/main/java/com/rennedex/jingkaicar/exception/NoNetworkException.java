package com.rennedex.jingkaicar.exception;

import java.io.IOException;

/**
 * Thrown by the HTTP client's interceptor when the device has no network; an IOException so
 * OkHttp passes it to the call's error path.
 */
public class NoNetworkException extends IOException {
    public NoNetworkException() {
        super("no network");
    }
}
