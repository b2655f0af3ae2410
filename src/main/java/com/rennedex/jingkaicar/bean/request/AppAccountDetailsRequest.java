package com.rennedex.jingkaicar.bean.request;

/**
 * Request carrying only the login token (account details, recharge offers).
 */
public class AppAccountDetailsRequest {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
