package com.rennedex.jingkaicar.ui.recruitowner.list;

/**
 * Token and page (from 1) of the escrow intention list.
 */
public class RecruitOwnerRecordReqeust {
    private String token;
    private int currentPage;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
