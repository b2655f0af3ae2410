/*
 * Holds a car's current latitude and longitude as doubles, under upper-case names that mirror the
 * sample keys.
 */
package com.rennedex.jingkaicar.bean;

public class GetCarPointResponse {

    /**
     * LATITUDE : 30.600483
     * LONGITUDE : 114.339306
     */

    private double LATITUDE;
    private double LONGITUDE;

    public double getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(double LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public double getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(double LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    /**
     * Prints latitude first; a field never set shows 0.0, which cannot be told apart from a real
     * 0.0 reading.
     */
    @Override
    public String toString() {
        return "GetCarPointResponse{" +
                "LATITUDE=" + LATITUDE +
                ", LONGITUDE=" + LONGITUDE +
                '}';
    }
}
