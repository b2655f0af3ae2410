/*
 * Request body holding the token from setToken; isSetpar has no setter and stays true.
 */
package com.rennedex.jingkaicar.bean.request;

/**
 * 有长租车的网点 (getHasCarLongRentDot.action).
 */
public class GetHasCarLongRentDotRequest {
    private String token;
    private boolean isSetpar = true;

    public void setToken(String token) {
        this.token = token;
    }
}
