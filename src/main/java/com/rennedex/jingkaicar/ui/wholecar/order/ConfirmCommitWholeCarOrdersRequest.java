/*
 * Plain holder for the fields of a whole-car order commit: car model id, member id, deposit, begin
 * time string and token, each with a getter and a setter and no checks on the values.
 */
package com.rennedex.jingkaicar.ui.wholecar.order;

public class ConfirmCommitWholeCarOrdersRequest {
    String siteCarModelId;//车型ID
    /**
     * Defaults to true; isSetpar and setSetpar are its accessors, following the bean convention
     * for a boolean named setpar.
     */
    boolean isSetpar=true;
    String siteMemberId;//用户ID
    String payDeposit;
    String siteBeginTimeStr;
    String token;

    public String getSiteCarModelId() {
        return siteCarModelId;
    }

    public void setSiteCarModelId(String siteCarModelId) {
        this.siteCarModelId = siteCarModelId;
    }

    public boolean isSetpar() {
        return isSetpar;
    }

    public void setSetpar(boolean setpar) {
        isSetpar = setpar;
    }

    public String getSiteMemberId() {
        return siteMemberId;
    }

    public void setSiteMemberId(String siteMemberId) {
        this.siteMemberId = siteMemberId;
    }

    public String getPayDeposit() {
        return payDeposit;
    }

    public void setPayDeposit(String payDeposit) {
        this.payDeposit = payDeposit;
    }

    public String getSiteBeginTimeStr() {
        return siteBeginTimeStr;
    }

    public void setSiteBeginTimeStr(String siteBeginTimeStr) {
        this.siteBeginTimeStr = siteBeginTimeStr;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
