package com.rennedex.jingkaicar.ui.address;

/**
 * 是否弹出填写地址 (appIsShowLocationPage.action); value is "isShow,isForce", e.g. "1,0".
 */
public class ShowAddressPopBean {
    private String value;

    public String getValue() {
        return value;
    }
}
