/*
 * Holds one coupon from a coupon search and lets Android pass it between components as a
 * Parcelable. All fifteen fields are Strings, so amounts, discounts and times are kept as text and
 * never parsed here. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order; the two sequences must stay
 * identical, field for field.
 */
package com.rennedex.jingkaicar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 查询优惠券返回类
 */
public class SearchCouponsResponse implements Parcelable{
    /**
     * minusAmount, fullAmount, discount and discountLimit are text, so computing with them needs a
     * parse first; a value such as 50 is stored as a two-character String.
     */
    private String minusAmount;
    private String validStartTime;
    private String useEndTime;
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

    /**
     * The public no-argument constructor lets code build an empty coupon and fill it through the
     * setters; every field starts as null.
     */
    public SearchCouponsResponse() {
    }

    /**
     * Reads the fields strictly in the order writeToParcel wrote them, because a Parcel is read
     * sequentially with no field names. If writeToParcel put name before subscriberId while this
     * still read subscriberId first, each would receive the other's value and no error would be
     * raised.
     */
    protected SearchCouponsResponse(Parcel in) {
        minusAmount = in.readString();
        validStartTime = in.readString();
        useEndTime = in.readString();
        fullAmount = in.readString();
        useStartTime = in.readString();
        subscriberId = in.readString();
        name = in.readString();
        carModelIntro = in.readString();
        discountLimit = in.readString();
        type = in.readString();
        discount = in.readString();
        id = in.readString();
        validEndTime = in.readString();
        intro = in.readString();
        carModel = in.readString();
    }

    /**
     * Android uses this static CREATOR field to rebuild instances when unparceling; it must be
     * public, static and named CREATOR for that lookup to find it.
     */
    public static final Creator<SearchCouponsResponse> CREATOR = new Creator<SearchCouponsResponse>() {
        @Override
        public SearchCouponsResponse createFromParcel(Parcel in) {
            return new SearchCouponsResponse(in);
        }

        @Override
        public SearchCouponsResponse[] newArray(int size) {
            return new SearchCouponsResponse[size];
        }
    };

    /**
     * Returns 0 because the object contains only Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fifteen Strings in declaration order; Parcel.writeString accepts null and
     * readString returns it as null, so unset fields survive a round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(minusAmount);
        parcel.writeString(validStartTime);
        parcel.writeString(useEndTime);
        parcel.writeString(fullAmount);
        parcel.writeString(useStartTime);
        parcel.writeString(subscriberId);
        parcel.writeString(name);
        parcel.writeString(carModelIntro);
        parcel.writeString(discountLimit);
        parcel.writeString(type);
        parcel.writeString(discount);
        parcel.writeString(id);
        parcel.writeString(validEndTime);
        parcel.writeString(intro);
        parcel.writeString(carModel);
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

    /**
     * Prints all fifteen fields in declaration order; a null field shows as the text null.
     */
    @Override
    public String toString() {
        return "SearchCouponsResponse{" +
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
                '}';
    }

}
