package com.rennedex.jingkaicar.bean;

/**
 * One home advert: banner image path, target url and name.
 */
public class AdAliveInfo {
    private String adBanner;
    private String adUrl;
    private String adName;

    public String getAdBanner() {
        return adBanner;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdName() {
        return adName;
    }
}
