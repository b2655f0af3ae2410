package com.rennedex.jingkaicar.bean.request;

/**
 * Page of trade records: currentPage from 1, type "1" income or "2" expense.
 */
public class AppAccountTradeRecordRequest {
    private String token;
    private int currentPage;
    private String type;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
