/*
 * Holds a token and a couponsInstanceId for a payment request, filled through the setters.
 */
package com.rennedex.jingkaicar.bean.request;

public class WxpayRequest {
    private String token;
    private String couponsInstanceId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCouponsInstanceId() {
        return couponsInstanceId;
    }

    public void setCouponsInstanceId(String couponsInstanceId) {
        this.couponsInstanceId = couponsInstanceId;
    }

    /**
     * Prints both fields, token included; a field never set shows as the text null.
     */
    @Override
    public String toString() {
        return "WxpayRequest{" +
                "token='" + token + '\'' +
                ", couponsInstanceId='" + couponsInstanceId + '\'' +
                '}';
    }
}
