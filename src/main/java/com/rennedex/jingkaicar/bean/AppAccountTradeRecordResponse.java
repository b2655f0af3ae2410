/*
 * Read-only paged answer: results holds only this page's rows, while totalRows and totalPages
 * describe the whole set, letting a caller tell whether further pages remain.
 */
package com.rennedex.jingkaicar.bean;

import java.util.List;

/**
 * One page of wallet trade records with its paging totals.
 */
public class AppAccountTradeRecordResponse {
    private int pageSize;
    private int totalRows;
    private int totalPages;
    private List<TradeInfo> results;

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<TradeInfo> getResults() {
        return results;
    }
}
