package com.rennedex.jingkaicar.bean;

/**
 * One deposit refund reason from the dictionary.
 */
public class ReturnCashPledgeResponse {
    private String cnName;

    public String getCnName() {
        return cnName;
    }
}
