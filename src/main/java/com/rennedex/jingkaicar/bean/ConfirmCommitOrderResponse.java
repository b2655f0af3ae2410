/*
 * Carries the result of confirming an order: order and car ids, the car's plate, image and device
 * number, the service point's name and address, and a latitude/longitude pair. It is Serializable,
 * so it can be passed whole as one Java object.
 */
package com.rennedex.jingkaicar.bean;

import java.io.Serializable;

public class ConfirmCommitOrderResponse  implements Serializable{

    /**
     * deviceNo : null
     * carId : retfrwaerwq
     * carImg : null
     * ordersId : e5377a4e3a22c99e88c8f861668427ee
     */

    private static final long serialVersionUID = -7668924929492670256L;

    /**
     * Fields have package access, so other classes in this bean package can read them directly as
     * well as through the getters.
     */
    String deviceNo;
    String dotName;
    String dotAddress;
    String carId;
    String carImg;
    String ordersId;
    String carPlateNumber;

    /**
     * Coordinates are primitives and read 0.0 when never set, unlike the string fields, which stay
     * null.
     */
    double latitude;
    double longitude;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDotName() {
        return dotName;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    public String getDotAddress() {
        return dotAddress;
    }

    public void setDotAddress(String dotAddress) {
        this.dotAddress = dotAddress;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
