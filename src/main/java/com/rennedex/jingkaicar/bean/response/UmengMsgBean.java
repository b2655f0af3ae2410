package com.rennedex.jingkaicar.bean.response;

/**
 * Custom payload of a push message: type "5" coupons, "9" promotion page.
 */
public class UmengMsgBean {
    private String custom_type;
    private String type;
    private String adUrl;
    private String adName;

    public String getCustom_type() {
        return custom_type;
    }

    public String getType() {
        return type;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdName() {
        return adName;
    }
}
