/*
 * Collects payment amounts, a coupon instance identifier and a nested AppOrdersDetail, each behind
 * a plain getter and setter, with no checks or calculations between them.
 */
package com.rennedex.jingkaicar.bean;

/**
 * Not Serializable, so unlike GetCurrentOrdersResponse it cannot go through Java serialization.
 */
public class NewPayfeeResponse {

    /**
     * Amounts are double, so decimals are binary approximations; 0.1 + 0.2 gives
     * 0.30000000000000004, so totals built from these should be rounded before display or
     * comparison.
     */
    private double prePaidAmount;
    private double mealPrice;
    private double discountAmount;
    private double discountTotalFee;
    /**
     * totalFee, discountTotalFee and discountAmount are stored independently; no field here is
     * derived from another.
     */
    private double totalFee;
    private double account;
    private String couponsInstanceId;
    /**
     * Held by reference: the getter returns the same AppOrdersDetail object that was set, or null.
     */
    private AppOrdersDetail appOrdersDetail;

    public double getPrePaidAmount() {
        return prePaidAmount;
    }

    public void setPrePaidAmount(double prePaidAmount) {
        this.prePaidAmount = prePaidAmount;
    }

    public double getMealPrice() {
        return mealPrice;
    }

    public void setMealPrice(double mealPrice) {
        this.mealPrice = mealPrice;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getDiscountTotalFee() {
        return discountTotalFee;
    }

    public void setDiscountTotalFee(double discountTotalFee) {
        this.discountTotalFee = discountTotalFee;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public String getCouponsInstanceId() {
        return couponsInstanceId;
    }

    public void setCouponsInstanceId(String couponsInstanceId) {
        this.couponsInstanceId = couponsInstanceId;
    }

    public AppOrdersDetail getAppOrdersDetail() {
        return appOrdersDetail;
    }

    public void setAppOrdersDetail(AppOrdersDetail appOrdersDetail) {
        this.appOrdersDetail = appOrdersDetail;
    }

    /**
     * Prints the discount, total, account, coupon id and the nested detail through that object's
     * own toString; prePaidAmount and mealPrice are not included.
     */
    @Override
    public String toString() {
        return "NewPayfeeResponse{" +
                "discountAmount=" + discountAmount +
                ", discountTotalFee=" + discountTotalFee +
                ", totalFee=" + totalFee +
                ", account=" + account +
                ", couponsInstanceId='" + couponsInstanceId + '\'' +
                ", appOrdersDetail=" + appOrdersDetail +
                '}';
    }
}
