package com.rennedex.jingkaicar.bean.request;

/**
 * A request that carries only the token.
 */
public class CarRevertDetailRequest {
    private String token;
    private boolean isSetpar = true;

    public void setToken(String token) {
        this.token = token;
    }
}
