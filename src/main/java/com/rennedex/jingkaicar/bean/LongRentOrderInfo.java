/*
 * Plain data holder for the summary fields of a long-rent order, with one getter and setter per
 * field and no validation.
 */
package com.rennedex.jingkaicar.bean;

/**
 * Does not implement Serializable, so it cannot be written with Java serialization, either on its
 * own or inside a serializable object.
 */
public class LongRentOrderInfo {

    private String carModelName;
    private String carModelPhoto;
    /**
     * int day count that defaults to 0 when never set.
     */
    private int dayCount;
    private String beginSiteAddress;
    /**
     * The start time is a preformatted string; no parsing or time-zone handling happens here.
     */
    private String estimateBeginTimeStr;
    /**
     * id and ordersNo are two separate string identifiers, and setting one leaves the other
     * unchanged.
     */
    private String id;
    private String ordersNo;

    public String getCarModelName() {
        return carModelName;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public String getCarModelPhoto() {
        return carModelPhoto;
    }

    public void setCarModelPhoto(String carModelPhoto) {
        this.carModelPhoto = carModelPhoto;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public String getBeginSiteAddress() {
        return beginSiteAddress;
    }

    public void setBeginSiteAddress(String beginSiteAddress) {
        this.beginSiteAddress = beginSiteAddress;
    }

    public String getEstimateBeginTimeStr() {
        return estimateBeginTimeStr;
    }

    public void setEstimateBeginTimeStr(String estimateBeginTimeStr) {
        this.estimateBeginTimeStr = estimateBeginTimeStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }
}
