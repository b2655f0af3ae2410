package com.rennedex.jingkaicar.bean.request;

/**
 * Asks for a code sent to the current phone number.
 */
public class OldPhoneVerifyCodeRequest {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
