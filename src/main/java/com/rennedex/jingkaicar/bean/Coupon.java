/*
 * Represents one discount coupon (amounts, validity and usage windows, type, discount, target car
 * model, an invalid marker and a flag) and lets it travel between Android components as a
 * Parcelable. All seventeen fields are strings. The Parcel constructor and writeToParcel process
 * them in the same order, and CREATOR builds coupons through that constructor. toString prints
 * every field.
 */
package com.rennedex.jingkaicar.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable {

    /**
     * minusAmount : 100.00  优惠券金额
     * validStartTime : 2017-06-22 17:15:07  有效期开始时间
     * useEndTime : 2017-07-30 17:15:07  使用结束时间
     * fullAmount : 10000.00  优惠券限制使用金额
     * useStartTime : 2017-06-22 17:13:37 使用开始时间
     * subscriberId : ybsubscriberid4
     * name : 用车消费满1000元减100元优惠券 名称
     * carModelIntro : 概述
     * discountLimit : 0
     * type : discount-full-minus
     * discount : 0  折扣
     * id : 898768ea5b11966d1da41f09a1249bf0
     * validEndTime : 2017-07-30 17:15:07 有效期结束时间
     * intro : 用车消费满1000元减100元优惠券
     * carModel : 览胜 2.0T 自动 旗舰版(某些车型有效)
     * invalid : 0
     */

    private String minusAmount;
    private String validStartTime;
    private String useEndTime;
    /**
     * Threshold amount as text, such as "10000.00" in the sample; compare only after parsing,
     * since as strings "900.00" sorts above "10000.00".
     */
    private String fullAmount;
    private String useStartTime;
    private String subscriberId;
    private String name;
    private String carModelIntro;
    private String discountLimit;
    private String type;
    private String discount;
    private String id;
    private String validEndTime;
    private String intro;
    private String carModel;
    private String invalid;
    /**
     * Starts as "0", but the Parcel constructor replaces it with the parcelled value, so a coupon
     * rebuilt from a Parcel keeps the flag it had when written.
     */
    private String flag = "0";

    /**
     * The class's one constructor reads the seventeen strings in the order writeToParcel writes
     * them, ending with flag; a field added in only one place, or at a different position, shifts
     * every later field by one.
     */
    protected Coupon(Parcel in) {
        this.minusAmount = in.readString();
        this.validStartTime = in.readString();
        this.useEndTime = in.readString();
        this.fullAmount = in.readString();
        this.useStartTime = in.readString();
        this.subscriberId = in.readString();
        this.name = in.readString();
        this.carModelIntro = in.readString();
        this.discountLimit = in.readString();
        this.type = in.readString();
        this.discount = in.readString();
        this.id = in.readString();
        this.validEndTime = in.readString();
        this.intro = in.readString();
        this.carModel = in.readString();
        this.invalid = in.readString();
        this.flag = in.readString();
    }

    /**
     * Null strings are written as null and read back as null, so missing values survive a round
     * trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.minusAmount);
        dest.writeString(this.validStartTime);
        dest.writeString(this.useEndTime);
        dest.writeString(this.fullAmount);
        dest.writeString(this.useStartTime);
        dest.writeString(this.subscriberId);
        dest.writeString(this.name);
        dest.writeString(this.carModelIntro);
        dest.writeString(this.discountLimit);
        dest.writeString(this.type);
        dest.writeString(this.discount);
        dest.writeString(this.id);
        dest.writeString(this.validEndTime);
        dest.writeString(this.intro);
        dest.writeString(this.carModel);
        dest.writeString(this.invalid);
        dest.writeString(this.flag);
    }
    /**
     * createFromParcel delegates to the protected constructor; newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMinusAmount() {
        return minusAmount;
    }

    public void setMinusAmount(String minusAmount) {
        this.minusAmount = minusAmount;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getFullAmount() {
        return fullAmount;
    }

    public void setFullAmount(String fullAmount) {
        this.fullAmount = fullAmount;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarModelIntro() {
        return carModelIntro;
    }

    public void setCarModelIntro(String carModelIntro) {
        this.carModelIntro = carModelIntro;
    }

    public String getDiscountLimit() {
        return discountLimit;
    }

    public void setDiscountLimit(String discountLimit) {
        this.discountLimit = discountLimit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getInvalid() {
        return invalid;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    /**
     * Returns 0 because the Parcel holds only strings, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Quotes every value, so an unset field prints as 'null' and a flag still at its initial value
     * prints as '0'.
     */
    @Override
    public String toString() {
        return "Coupon{" +
                "minusAmount='" + minusAmount + '\'' +
                ", validStartTime='" + validStartTime + '\'' +
                ", useEndTime='" + useEndTime + '\'' +
                ", fullAmount='" + fullAmount + '\'' +
                ", useStartTime='" + useStartTime + '\'' +
                ", subscriberId='" + subscriberId + '\'' +
                ", name='" + name + '\'' +
                ", carModelIntro='" + carModelIntro + '\'' +
                ", discountLimit='" + discountLimit + '\'' +
                ", type='" + type + '\'' +
                ", discount='" + discount + '\'' +
                ", id='" + id + '\'' +
                ", validEndTime='" + validEndTime + '\'' +
                ", intro='" + intro + '\'' +
                ", carModel='" + carModel + '\'' +
                ", invalid='" + invalid + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }

}
