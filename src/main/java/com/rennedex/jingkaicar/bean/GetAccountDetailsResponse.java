/*
 * Holds an account's frozen and usable balances as strings, with plain getters and setters and no
 * conversion.
 */
package com.rennedex.jingkaicar.bean;

public class GetAccountDetailsResponse {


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
     * Both amounts appear in single quotes, and unset ones print as 'null'.
     */
    @Override
    public String toString() {
        return "GetAccountDetailsResponse{" +
                "frozenAmount='" + frozenAmount + '\'' +
                ", usableAmount='" + usableAmount + '\'' +
                '}';
    }
}
