/*
 * Carries an account's frozen and usable amounts as strings, exposed through getters and setters
 * with no parsing or range checks.
 */
package com.rennedex.jingkaicar.bean;

public class AppAccountDetailsResponse {


    /**
     * 冻结金额
     */
    private String frozenAmount;

    /**
     *可用余额
     */
    private String usableAmount;

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public String getUsableAmount() {
        return usableAmount;
    }

    public void setUsableAmount(String usableAmount) {
        this.usableAmount = usableAmount;
    }

    /**
     * Wraps each amount in single quotes, so an unset amount prints as 'null' and an empty object
     * reads frozenAmount='null', usableAmount='null'.
     */
    @Override
    public String toString() {
        return "AppAccountDetailsResponse{" +
                "frozenAmount='" + frozenAmount + '\'' +
                ", usableAmount='" + usableAmount + '\'' +
                '}';
    }
}
