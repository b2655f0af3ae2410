/*
 * Holds a snapshot of a current order as plain data: fees and distances, the car's position,
 * charge level and plate, the pick-up dot, return-dot data, pricing text and extra charges. Each
 * instance field has a getter and setter that store or return the value as is, with no validation,
 * conversion or link between fields. Two nested types carry list elements: Dots holds coordinate
 * pairs for returnDotMaps and returnDotExtendMaps, and AdditionalCostsBean holds itemised charges.
 * The class and both nested types implement Serializable, so the whole object can be written out
 * with Java serialization.
 */
package com.rennedex.jingkaicar.bean;

import java.io.Serializable;
import java.util.List;

public class GetCurrentOrdersResponse implements Serializable {

    /**
     * Fixed version stamp checked by Java serialization; keeping it unchanged lets objects written
     * before a compatible field change still be read, while changing it makes those old streams
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5450544663492248049L;

    /**
     * Numeric fields default to 0 or 0.0 when never set, so a zero here cannot be told apart from
     * a value that was never supplied.
     */
    private double currentFee;
    /**
     * km and mileage are float, which holds about seven significant digits, so a value such as
     * 12345.678 may not be stored exactly.
     */
    private float km;
    private double latitude;
    private double longitude;
    private String dotId;
    private String carId;
    /**
     * Kept as a whole int, so a fractional value cannot be held, and the unset-means-zero rule
     * applies here too.
     */
    private int soc;
    private float mileage;
    private String carPlateNumber;
    private String ordersId;
    /**
     * Times are kept as ready-made strings rather than parsed dates, so this class does no date
     * arithmetic or time-zone handling.
     */
    private String passTimeStr;
    private String state;
    private String beginTimeStr;
    private String dotAddress;
    private String dotName;
    private String carImg;
    /**
     * dotLat/dotLng, returnDotLat/returnDotLng and latitude/longitude are separate coordinate
     * pairs set independently; nothing here keeps them consistent with each other or with the Dots
     * lists.
     */
    private double dotLat;
    private double dotLng;
    private String returnDotId;
    private String returnAddressName;
    private String carType;
    private String carFormat;
    private String brandModel;
    /**
     * The element type Dots is an inner class, so every element is tied to an enclosing
     * GetCurrentOrdersResponse and cannot be built without one.
     */
    private List<Dots> returnDotMaps;
    private double returnDotLat;
    private double returnDotLng;
    /**
     * The flag-like and price fields from here down are strings, so callers compare or parse the
     * text themselves; null means the value was never set.
     */
    private String isPrepay;
    private String basePriceInfo;
    private String mileCostInfo;
    private String timeCost;
    private String mileCost;
    private String perMinuteCost;
    private String perMileCost;
    private String packageCost;
    private String minConsumption;
    private String isBasePrice;
    private String timeCostInfo;

    /**
     * Null until setAdditionalCosts is called; the getter hands back the same list object it was
     * given, so a change made through either reference is seen by both.
     */
    private List<AdditionalCostsBean> additionalCosts;

    /**
     * Returns the stored list reference itself, or null if the setter was never called.
     */
    public List<Dots> getReturnDotExtendMaps() {
        return returnDotExtendMaps;
    }

    public void setReturnDotExtendMaps(List<Dots> returnDotExtendMaps) {
        this.returnDotExtendMaps = returnDotExtendMaps;
    }

    /**
     * Declared after its accessors; Java lets methods use a field declared later in the class, so
     * this order has no effect.
     */
    private List<Dots> returnDotExtendMaps;

    private String returnDotName;

    public String getReturnDotName() {
        return returnDotName;
    }

    public void setReturnDotName(String returnDotName) {
        this.returnDotName = returnDotName;
    }

    public String getTimeCostInfo() {
        return timeCostInfo;
    }

    public void setTimeCostInfo(String timeCostInfo) {
        this.timeCostInfo = timeCostInfo;
    }

    public String getIsBasePrice() {
        return isBasePrice;
    }

    public void setIsBasePrice(String isBasePrice) {
        this.isBasePrice = isBasePrice;
    }

    public String getMinConsumption() {
        return minConsumption;
    }

    public void setMinConsumption(String minConsumption) {
        this.minConsumption = minConsumption;
    }

    public String getPackageCost() {
        return packageCost;
    }

    public void setPackageCost(String packageCost) {
        this.packageCost = packageCost;
    }

    public String getPerMileCost() {
        return perMileCost;
    }

    public void setPerMileCost(String perMileCost) {
        this.perMileCost = perMileCost;
    }

    public String getPerMinuteCost() {
        return perMinuteCost;
    }

    public void setPerMinuteCost(String perMinuteCost) {
        this.perMinuteCost = perMinuteCost;
    }

    public String getMileCost() {
        return mileCost;
    }

    public void setMileCost(String mileCost) {
        this.mileCost = mileCost;
    }

    public String getTimeCost() {
        return timeCost;
    }

    public void setTimeCost(String timeCost) {
        this.timeCost = timeCost;
    }

    public String getMileCostInfo() {
        return mileCostInfo;
    }

    public void setMileCostInfo(String mileCostInfo) {
        this.mileCostInfo = mileCostInfo;
    }

    public String getBasePriceInfo() {
        return basePriceInfo;
    }

    public void setBasePriceInfo(String basePriceInfo) {
        this.basePriceInfo = basePriceInfo;
    }

    public String getIsPrepay() {
        return isPrepay;
    }

    public void setIsPrepay(String isPrepay) {
        this.isPrepay = isPrepay;
    }

    public double getReturnDotLat() {
        return returnDotLat;
    }

    public void setReturnDotLat(double returnDotLat) {
        this.returnDotLat = returnDotLat;
    }

    public double getReturnDotLng() {
        return returnDotLng;
    }

    public void setReturnDotLng(double returnDotLng) {
        this.returnDotLng = returnDotLng;
    }

    /**
     * Non-static inner class: a new instance needs an outer object, as in outer.new Dots(), and
     * serializing a Dots also writes the enclosing GetCurrentOrdersResponse it belongs to.
     */
    public class Dots implements Serializable {

        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    public List<Dots> getReturnDotMaps() {
        return returnDotMaps;
    }

    public void setReturnDotMaps(List<Dots> returnDotMaps) {
        this.returnDotMaps = returnDotMaps;
    }


    public String getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarFormat() {
        return carFormat;
    }

    public void setCarFormat(String carFormat) {
        this.carFormat = carFormat;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public double getDotLat() {
        return dotLat;
    }

    public void setDotLat(double dotLat) {
        this.dotLat = dotLat;
    }

    public double getDotLng() {
        return dotLng;
    }

    public void setDotLng(double dotLng) {
        this.dotLng = dotLng;
    }

    public String getDotAddress() {
        return dotAddress;
    }

    public void setDotAddress(String dotAddress) {
        this.dotAddress = dotAddress;
    }

    public String getDotName() {
        return dotName;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public double getCurrentFee() {
        return currentFee;
    }

    public void setCurrentFee(double currentFee) {
        this.currentFee = currentFee;
    }

    public float getKm() {
        return km;
    }

    public void setKm(float km) {
        this.km = km;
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

    public String getDotId() {
        return dotId;
    }

    public void setDotId(String dotId) {
        this.dotId = dotId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public int getSoc() {
        return soc;
    }

    public void setSoc(int soc) {
        this.soc = soc;
    }

    public float getMileage() {
        return mileage;
    }

    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public String getPassTimeStr() {
        return passTimeStr;
    }

    public void setPassTimeStr(String passTimeStr) {
        this.passTimeStr = passTimeStr;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getReturnDotId() {
        return returnDotId;
    }

    public void setReturnDotId(String returnDotId) {
        this.returnDotId = returnDotId;
    }

    public String getReturnAddressName() {
        return returnAddressName;
    }

    public void setReturnAddressName(String returnAddressName) {
        this.returnAddressName = returnAddressName;
    }

    /**
     * Prints the order, position, car and dot fields up to returnAddressName; the pricing strings,
     * both coordinate lists, returnDotLat/Lng, returnDotName and additionalCosts are left out, so
     * a new field must be added here to appear in this text.
     */
    @Override
    public String toString() {
        return "GetCurrentOrdersResponse{" +
                "currentFee=" + currentFee +
                ", km=" + km +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", dotId='" + dotId + '\'' +
                ", carId='" + carId + '\'' +
                ", soc=" + soc +
                ", mileage=" + mileage +
                ", carPlateNumber='" + carPlateNumber + '\'' +
                ", ordersId='" + ordersId + '\'' +
                ", passTimeStr='" + passTimeStr + '\'' +
                ", state='" + state + '\'' +
                ", beginTimeStr='" + beginTimeStr + '\'' +
                ", dotAddress='" + dotAddress + '\'' +
                ", dotName='" + dotName + '\'' +
                ", carImg='" + carImg + '\'' +
                ", dotLat=" + dotLat +
                ", dotLng=" + dotLng +
                ", returnDotId='" + returnDotId + '\'' +
                ", returnAddressName='" + returnAddressName + '\'' +
                '}';
    }

    /**
     * Static nested, unlike Dots, so it can be created on its own as new
     * GetCurrentOrdersResponse.AdditionalCostsBean() and serializes without an outer instance.
     */
    public static class AdditionalCostsBean implements Serializable{

        /**
         * Whole-number amount; a value with a fractional part cannot be stored here.
         */
        private int fee;
        private String name;
        private String description;
        private String additionalCostId;

        public int getFee() {
            return fee;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAdditionalCostId() {
            return additionalCostId;
        }

        public void setAdditionalCostId(String additionalCostId) {
            this.additionalCostId = additionalCostId;
        }
    }

    public List<AdditionalCostsBean> getAdditionalCosts() {
        return additionalCosts;
    }

    public void setAdditionalCosts(List<AdditionalCostsBean> additionalCosts) {
        this.additionalCosts = additionalCosts;
    }

    /**
     * Static accessor that only returns the constant; it plays no part in how serialization works.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
