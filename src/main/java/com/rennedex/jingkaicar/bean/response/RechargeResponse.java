/*
 * Carries the payment parameters returned for a recharge: the fields a WeChat payment request
 * needs or, for Alipay, a single orderInfo string. It is a plain mutable holder with a getter and
 * setter per field and no checks, so any field the server omits stays null, or 0 for timestamp.
 */
package com.rennedex.jingkaicar.bean.response;

/**
 * WeChat pay parameters (pkg is the "package" key) or, for Alipay, the orderInfo string.
 */
public class RechargeResponse {
    private String appid;
    private String prepayid;
    private String noncestr;
    /**
     * Named pkg because package is a reserved word in Java and cannot be a field name.
     */
    private String pkg;
    private String partnerid;
    private String sign;
    /**
     * A primitive long, so a missing value reads as 0 rather than null.
     */
    private long timestamp;
    private String orderInfo;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
