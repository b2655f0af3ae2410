/*
 * Plain holder of a title, a content text and an image number, each with a getter and a setter;
 * nothing is checked, and imgId stays 0 until set.
 */
package com.rennedex.jingkaicar.ui.recruitowner.home;

/**
 * One benefit row of the owner recruitment page.
 */
public class RecruitOwnerHomeBean {
    private String title;
    private String content;
    private int imgId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
