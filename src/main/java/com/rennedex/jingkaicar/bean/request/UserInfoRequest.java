package com.rennedex.jingkaicar.bean.request;

/**
 * Request carrying only the login token.
 */
public class UserInfoRequest {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
