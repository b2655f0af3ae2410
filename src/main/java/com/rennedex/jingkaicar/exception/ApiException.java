package com.rennedex.jingkaicar.exception;

/**
 * A business error answered by the server (non-zero resultCode). Unchecked so it can be thrown
 * from inside an Rx function.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
