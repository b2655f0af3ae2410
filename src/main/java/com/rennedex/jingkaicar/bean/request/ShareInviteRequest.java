/*
 * Holds a token and an isSetpar flag that starts as true; with no toString, printing it gives
 * Object's default class-and-hash text.
 */
package com.rennedex.jingkaicar.bean.request;

public class ShareInviteRequest {
    private String token;
    private boolean isSetpar = true;

    public boolean isSetpar() {
        return isSetpar;
    }

    public void setSetpar(boolean setpar) {
        isSetpar = setpar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
