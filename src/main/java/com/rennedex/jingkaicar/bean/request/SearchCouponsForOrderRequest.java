package com.rennedex.jingkaicar.bean.request;

/**
 * Lists the coupons usable for the current order.
 */
public class SearchCouponsForOrderRequest {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
