/*
 * Holds one package or extra-cost row. Of the server fields only mealId, mealName, mealType,
 * mealPrice and isPrepaidPay can be changed after parsing; the rest are read-only. The client-side
 * check flag is mutable too.
 */
package com.rennedex.jingkaicar.bean;

/**
 * A package of a car (getCarPackage.action) or an extra cost (getAdditionalCostsByCarId.action).
 * check is kept on the client only.
 */
public class CarMealListResponse {
    private String id;
    private String mealId;
    private String mealName;
    private int mealType;
    /**
     * The price stays text, so any sum or comparison needs a parse first.
     */
    private String mealPrice;
    private int isPrepaidPay;
    private String duration;
    private String startTime;
    private String endTime;
    private String title;
    private String description;
    /**
     * cancelable is a string, not a boolean, so callers must compare its text.
     */
    private String cancelable;
    /**
     * Defaults to false when the data leaves it out, so a freshly parsed row starts unselected.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getMealId() {
        return mealId;
    }

    public void setMealId(String mealId) {
        this.mealId = mealId;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public int getMealType() {
        return mealType;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public String getMealPrice() {
        return mealPrice;
    }

    public void setMealPrice(String mealPrice) {
        this.mealPrice = mealPrice;
    }

    public int getIsPrepaidPay() {
        return isPrepaidPay;
    }

    public void setIsPrepaidPay(int isPrepaidPay) {
        this.isPrepaidPay = isPrepaidPay;
    }

    public String getDuration() {
        return duration;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCancelable() {
        return cancelable;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
