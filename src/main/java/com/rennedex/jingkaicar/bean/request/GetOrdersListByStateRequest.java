package com.rennedex.jingkaicar.bean.request;

/**
 * 订单列表 by state ("1" current, "2" history); also the current long rents.
 */
public class GetOrdersListByStateRequest {
    private String token;
    private String state;
    private boolean isSetpar = true;

    public void setToken(String token) {
        this.token = token;
    }

    public void setState(String state) {
        this.state = state;
    }
}
