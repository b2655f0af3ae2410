package com.rennedex.jingkaicar.bean.request;

/**
 * Recharge request fields (UserApi builds it, then sends the fields separately).
 */
public class RechargeRequest {
    private String token;
    private String appid;
    private String payid;

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }
}
