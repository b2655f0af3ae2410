package com.rennedex.jingkaicar.bean;

/**
 * One recharge offer: amount, bonus and how many times it may be used ("0" = unlimited).
 */
public class RechargeNewResponse {
    private String id;
    private String rechargeAmount;
    private String presentAmount;
    private String limitNumber;

    public String getId() {
        return id;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getPresentAmount() {
        return presentAmount;
    }

    public String getLimitNumber() {
        return limitNumber;
    }
}
