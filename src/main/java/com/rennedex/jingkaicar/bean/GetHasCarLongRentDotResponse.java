package com.rennedex.jingkaicar.bean;

/**
 * A store that has long-rent cars (app/orders/getHasCarLongRentDot.action); distance is filled in
 * by the app.
 */
public class GetHasCarLongRentDotResponse {
    private String name;
    private String address;
    private double lat;
    private double lng;
    private double distance;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
