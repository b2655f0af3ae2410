/*
 * Holds the vehicle and pricing details of a cancel-order response as a mutable bean with one
 * getter and setter per field; implementing Serializable lets Java serialization write the whole
 * object, since every field is a String or an int.
 */
package com.rennedex.jingkaicar.bean.response;

import java.io.Serializable;

public class CancelCurrentOrderResponse implements Serializable {
    private String dotImg;
    private String  modelName;
    /**
     * The int fields default to 0 when never set, so an unset value can't be told apart from a
     * real zero.
     */
    private int km;
    private int soc;
    private String vehiclePlateId;
    private int remainTime;
    /**
     * basePrice is kept as a String, so any number format comes from whoever sets it and nothing
     * here parses it.
     */
    private String basePrice;

    public String getDotImg() {
        return dotImg;
    }

    public void setDotImg(String dotImg) {
        this.dotImg = dotImg;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getKm() {
        return km;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public int getSoc() {
        return soc;
    }

    public void setSoc(int soc) {
        this.soc = soc;
    }

    public String getVehiclePlateId() {
        return vehiclePlateId;
    }

    public void setVehiclePlateId(String vehiclePlateId) {
        this.vehiclePlateId = vehiclePlateId;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }
}
