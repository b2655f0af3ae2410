/*
 * Read-only holder for one promotion row: with getters only, its values come solely from
 * deserialization, and every field, dates and image paths included, stays a plain string as
 * received.
 */
package com.rennedex.jingkaicar.bean;

/**
 * One promotion of the activity list; adUrl arrives URL-encoded.
 */
public class ActiveScheduleListResponse {
    private String adName;
    private String adUrl;
    private String adBanner;
    private String adCover;
    private String createDate;

    public String getAdName() {
        return adName;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdBanner() {
        return adBanner;
    }

    public String getAdCover() {
        return adCover;
    }

    public String getCreateDate() {
        return createDate;
    }
}
