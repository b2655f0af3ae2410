/*
 * Request body for an invoice application, filled field by field through setters and read only
 * when serialized. Every field except orderIdArr is a string, so fees and type codes travel as
 * text, and any field left unset stays null.
 */
package com.rennedex.jingkaicar.bean.request;

import java.util.List;

/**
 * Invoice application; orderIdArr is sent only when invoicing chosen orders.
 */
public class GetApplyInvoiceRequest {
    private String token;
    private String invoiceType;
    private String type;
    /**
     * Sent exactly as given, so the caller decides its number format.
     */
    private String totalFee;
    private String title;
    private String email;
    private String recipients;
    private String address;
    private String telphone;
    private String idnoOfTaxpayer;
    /**
     * The setter stores the caller's list itself, so changes to that list before sending show up
     * in the body.
     */
    private List<String> orderIdArr;

    public void setToken(String token) {
        this.token = token;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setIdnoOfTaxpayer(String idnoOfTaxpayer) {
        this.idnoOfTaxpayer = idnoOfTaxpayer;
    }

    public void setOrderIdArr(List<String> orderIdArr) {
        this.orderIdArr = orderIdArr;
    }
}
