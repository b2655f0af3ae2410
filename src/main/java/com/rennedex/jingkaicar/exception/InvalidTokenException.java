package com.rennedex.jingkaicar.exception;

/**
 * The server answered resultCode -1 (the code passed in): the login token is no longer valid.
 * Deliberately not an ApiException, so HttpErrorFunc reaches its logout branch.
 */
public class InvalidTokenException extends RuntimeException {

    public InvalidTokenException(int code, String msg) {
        super(code + ": " + msg);
    }
}
