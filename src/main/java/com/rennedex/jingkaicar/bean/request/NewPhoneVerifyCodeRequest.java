package com.rennedex.jingkaicar.bean.request;

/**
 * Asks for a code sent to the new phone number.
 */
public class NewPhoneVerifyCodeRequest {
    private String newPhone;
    private String token;

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
