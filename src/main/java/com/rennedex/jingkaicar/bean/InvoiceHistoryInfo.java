/*
 * Read-only invoice history row whose every value, amounts and dates included, stays text.
 * Arithmetic on totalFee or sorting by date needs parsing by the caller.
 */
package com.rennedex.jingkaicar.bean;

/**
 * One row of the old invoice history; type "0" is a personal title.
 */
public class InvoiceHistoryInfo {
    private String type;
    private String address;
    private String recipients;
    private String title;
    private String idnoOfTaxpayer;
    private String telphone;
    /**
     * The fee is text as sent, so adding fees requires a parse, and a malformed value fails there
     * rather than here.
     */
    private String totalFee;
    private String createDateStr;
    private String stateDesc;

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getRecipients() {
        return recipients;
    }

    public String getTitle() {
        return title;
    }

    public String getIdnoOfTaxpayer() {
        return idnoOfTaxpayer;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public String getStateDesc() {
        return stateDesc;
    }
}
