/*
 * Update-check request body: four string fields, each set by its own setter and read only when
 * serialized; any field left unset stays null.
 */
package com.rennedex.jingkaicar.bean.request;

/**
 * App update check request.
 */
public class ManualCheckRequest {
    private String appid;
    private String imei;
    private String version;
    private String name;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }
}
