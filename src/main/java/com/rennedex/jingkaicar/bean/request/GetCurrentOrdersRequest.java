package com.rennedex.jingkaicar.bean.request;

/**
 * 当前订单 (getCurrentOrders.action), also the return-area map query with dotId and carId.
 */
public class GetCurrentOrdersRequest {
    private String token;
    private String dotId;
    private String carId;
    private boolean isSetpar = true;

    public void setToken(String token) {
        this.token = token;
    }

    public void setDotId(String dotId) {
        this.dotId = dotId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
