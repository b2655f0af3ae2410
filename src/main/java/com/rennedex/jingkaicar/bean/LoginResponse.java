package com.rennedex.jingkaicar.bean;

/**
 * Login answer: token, phone number, verification state (1..4) and whether the user is new.
 */
public class LoginResponse {
    private String token;
    private String phoneNO;
    private int state;
    private boolean newSub;

    public String getToken() {
        return token;
    }

    public String getPhoneNO() {
        return phoneNO;
    }

    public int getState() {
        return state;
    }

    public boolean isNewSub() {
        return newSub;
    }
}
