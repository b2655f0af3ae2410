/*
 * Carries five pricing values as text, each behind a plain getter and setter, and toString prints
 * all five.
 */
package com.rennedex.jingkaicar.bean;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the JVM derives one from the class shape, and adding
 * or removing a member changes it and breaks reading older serialized objects.
 */
public class GetStrategyResponse implements Serializable {

    /**
     * All values are strings, so a caller must parse them before doing arithmetic, and a malformed
     * or null value only fails at that point.
     */
    private String startPrice;
    private String startMile;
    private String startTime;
    private String mileOverFee;
    private String timeOverFee;

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getStartMile() {
        return startMile;
    }

    public void setStartMile(String startMile) {
        this.startMile = startMile;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getMileOverFee() {
        return mileOverFee;
    }

    public void setMileOverFee(String mileOverFee) {
        this.mileOverFee = mileOverFee;
    }

    public String getTimeOverFee() {
        return timeOverFee;
    }

    public void setTimeOverFee(String timeOverFee) {
        this.timeOverFee = timeOverFee;
    }

    @Override
    public String toString() {
        return "GetStrategyResponse{" +
                "startPrice='" + startPrice + '\'' +
                ", startMile='" + startMile + '\'' +
                ", startTime='" + startTime + '\'' +
                ", mileOverFee='" + mileOverFee + '\'' +
                ", timeOverFee='" + timeOverFee + '\'' +
                '}';
    }
}
