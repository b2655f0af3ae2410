package com.rennedex.jingkaicar.bean;

/**
 * One wallet trade record row, all values as display text.
 */
public class TradeInfo {
    private String type;
    private String tradeTime;
    private String amount;

    public String getType() {
        return type;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getAmount() {
        return amount;
    }
}
