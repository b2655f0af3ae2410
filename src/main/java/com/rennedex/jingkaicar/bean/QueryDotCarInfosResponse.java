/*
 * Describes one car as serializable data: its identity and plate, model and image, a charge level
 * as an int, a distance as a float, its position, colour, an ad flag and a list of StrtgInfo
 * entries. Each field has a plain getter and setter with no conversion, and toString prints a
 * subset of them.
 */
package com.rennedex.jingkaicar.bean;

import java.io.Serializable;
import java.util.List;

public class QueryDotCarInfosResponse implements Serializable {

    /**
     * Version stamp for Java serialization; changing it makes objects written earlier unreadable.
     */
    private static final long serialVersionUID = -7751913467902910450L;

    /**
     * Named in upper case, with accessors getSOC and setSOC, unlike the lower-case soc in
     * GetCurrentOrdersResponse, so code that copies between the two must map the names by hand.
     */
    private int SOC;
    private String brandModel;
    private String carFormat;
    private String carId;
    private String carImg;
    private String carType;
    private float km;
    /**
     * Holds StrtgInfo elements, which are themselves Serializable; the list is stored and returned
     * as the same reference and is null until set.
     */
    private List<StrtgInfo> strtgInfos;
    private String vehiclePlateId;
    private String carColor;
    /**
     * An int rather than a boolean, so this class places no limit on which values it holds.
     */
    private int isAd;
    /**
     * lati and longi default to 0.0 when never set, which is also a valid coordinate, so an unset
     * position looks like a real one.
     */
    private double lati;
    private double longi;

    public double getLati() {
        return lati;
    }

    public void setLati(double lati) {
        this.lati = lati;
    }

    public double getLongi() {
        return longi;
    }

    public void setLongi(double longi) {
        this.longi = longi;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public void setSOC(int SOC) {
        this.SOC = SOC;
    }
    public int getSOC() {
        return SOC;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }
    public String getBrandModel() {
        return brandModel;
    }

    public void setCarFormat(String carFormat) {
        this.carFormat = carFormat;
    }
    public String getCarFormat() {
        return carFormat;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }
    public String getCarId() {
        return carId;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }
    public String getCarImg() {
        return carImg;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
    public String getCarType() {
        return carType;
    }

    public void setKm(float km) {
        this.km = km;
    }
    public float getKm() {
        return km;
    }

    public void setStrtgInfos(List<StrtgInfo> strtgInfos) {
        this.strtgInfos = strtgInfos;
    }
    public List<StrtgInfo> getStrtgInfos() {
        return strtgInfos;
    }

    public void setVehiclePlateId(String vehiclePlateId) {
        this.vehiclePlateId = vehiclePlateId;
    }
    public String getVehiclePlateId() {
        return vehiclePlateId;
    }

    /**
     * Leaves out carColor, isAd, lati and longi; strtgInfos is printed through each StrtgInfo's
     * own toString.
     */
    @Override
    public String toString() {
        return "QueryDotCarInfosResponse{" +
                "SOC=" + SOC +
                ", brandModel='" + brandModel + '\'' +
                ", carFormat='" + carFormat + '\'' +
                ", carId='" + carId + '\'' +
                ", carImg='" + carImg + '\'' +
                ", carType='" + carType + '\'' +
                ", km=" + km +
                ", strtgInfos=" + strtgInfos +
                ", vehiclePlateId='" + vehiclePlateId + '\'' +
                '}';
    }
}
