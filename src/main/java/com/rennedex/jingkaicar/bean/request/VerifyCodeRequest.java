package com.rennedex.jingkaicar.bean.request;

/**
 * Asks for a login code for the phone number.
 */
public class VerifyCodeRequest {
    private String phone_no;

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }
}
