/*
 * Declares one callback, onLocationReceive, which takes no data and returns nothing.
 */
package com.rennedex.jingkaicar.service;

public interface IcocationClient {
    public void onLocationReceive();
}
