/*
 * Immutable pair of a message string and an integer type; getInstance simply calls the constructor
 * and returns a new object each time.
 */
package com.rennedex.jingkaicar.utils;

public class MessageEvent {
    public final String message;
    public final int type;

    public static MessageEvent getInstance(String message, int type) {
        return new MessageEvent(message, type);
    }

    public MessageEvent(String message, int type) {
        this.message = message;
        this.type = type;
    }
}
