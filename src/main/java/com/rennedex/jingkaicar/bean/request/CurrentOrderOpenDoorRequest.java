package com.rennedex.jingkaicar.bean.request;

/**
 * 开门 (currentOrderOpenDoor*); distance or lat/lng as the call needs.
 */
public class CurrentOrderOpenDoorRequest {
    private String token;
    private String ordersId;
    private int distance;
    private double lat;
    private double lng;
    private boolean isSetpar = true;

    public void setToken(String token) {
        this.token = token;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
