package com.rennedex.jingkaicar.bean.request;

/**
 * Token request with an optional page (from 0); isSetpar is always sent as set.
 */
public class CommonRequest {
    private boolean isSetpar;
    private String token;
    private int currentPage;

    public void setSetpar(boolean isSetpar) {
        this.isSetpar = isSetpar;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
