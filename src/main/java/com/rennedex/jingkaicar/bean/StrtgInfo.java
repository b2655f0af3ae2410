/*
 * Describes one pricing strategy entry as serializable data, with prices as doubles and the other
 * details as strings, each behind a plain getter and setter. QueryDotCarInfosResponse holds a list
 * of these entries.
 */
package com.rennedex.jingkaicar.bean;

import java.io.Serializable;

public class StrtgInfo implements Serializable{

    private String color;
    private String id;
    /**
     * kmPrice and price are double, so decimal amounts are stored as binary approximations and
     * sums should be rounded before display.
     */
    private double kmPrice;
    private double price;
    /**
     * strtgType and strtgTypeName are set separately, and nothing here keeps the name in step with
     * the type.
     */
    private String strtgType;
    private String strtgTypeName;
    /**
     * unitStr and unitType are independent strings with no check that they agree.
     */
    private String unitStr;
    private String unitType;

    /**
     * Each contained quantity is paired with its own unit string; value and unit are stored apart,
     * so joining them for display is up to the caller.
     */
    private String containKm;
    private String containKmUnitStr;
    private String containTime;
    private String containTimeUnitStr;

    /**
     * Null until set; there is no default minimum.
     */
    private String minConsumption;
    public String getContainKm() {
        return containKm;
    }

    public void setContainKm(String containKm) {
        this.containKm = containKm;
    }

    public String getContainKmUnitStr() {
        return containKmUnitStr;
    }

    public void setContainKmUnitStr(String containKmUnitStr) {
        this.containKmUnitStr = containKmUnitStr;
    }

    public String getContainTime() {
        return containTime;
    }

    public void setContainTime(String containTime) {
        this.containTime = containTime;
    }

    public String getContainTimeUnitStr() {
        return containTimeUnitStr;
    }

    public void setContainTimeUnitStr(String containTimeUnitStr) {
        this.containTimeUnitStr = containTimeUnitStr;
    }


    public String getMinConsumption() {
        return minConsumption;
    }

    public void setMinConsumption(String minConsumption) {
        this.minConsumption = minConsumption;
    }

    public void setColor(String color) {
        this.color = color;
    }
    public String getColor() {
        return color;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setKmPrice(double kmPrice) {
        this.kmPrice = kmPrice;
    }
    public double getKmPrice() {
        return kmPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }
    public double getPrice() {
        return price;
    }

    public void setStrtgType(String strtgType) {
        this.strtgType = strtgType;
    }
    public String getStrtgType() {
        return strtgType;
    }

    public void setStrtgTypeName(String strtgTypeName) {
        this.strtgTypeName = strtgTypeName;
    }
    public String getStrtgTypeName() {
        return strtgTypeName;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }
    public String getUnitStr() {
        return unitStr;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
    public String getUnitType() {
        return unitType;
    }

    /**
     * Prints color, id, both prices, the type, the type name and both unit fields; the contained
     * km and time fields and minConsumption are not included. Java allows the return type and
     * method name to sit on separate lines.
     */
    @Override
    public String
    toString() {
        return "StrtgInfo{" +
                "color='" + color + '\'' +
                ", id='" + id + '\'' +
                ", kmPrice=" + kmPrice +
                ", price=" + price +
                ", strtgType='" + strtgType + '\'' +
                ", strtgTypeName='" + strtgTypeName + '\'' +
                ", unitStr='" + unitStr + '\'' +
                ", unitType='" + unitType + '\'' +
                '}';
    }

    /**
     * Version stamp for Java serialization; keeping it fixed lets objects written earlier be read
     * after compatible changes.
     */
    private static final long serialVersionUID = 1353393770506238872L;

    /**
     * Static accessor that just returns the constant.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
