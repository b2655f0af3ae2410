package com.rennedex.jingkaicar.bean;

/**
 * Newest app version: download url, title and release note.
 */
public class VersionResponse {
    private String url;
    private String title;
    private String note;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }
}
