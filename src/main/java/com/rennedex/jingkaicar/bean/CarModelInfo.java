/*
 * Describes a car model (brand, name, photo, seating, long-rent support and standard mileage) and
 * moves it between Android components as a Parcelable. Every value, counts and the long-rent
 * switch included, is kept as a string. writeToParcel and the Parcel constructor handle the same
 * nine strings in the same order, and CREATOR calls that constructor, so the two lists must always
 * change together.
 */
package com.rennedex.jingkaicar.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarModelInfo implements Parcelable{

    /**
     * Counts such as this one are strings, so callers must parse them before any arithmetic.
     */
    private String casesNum;//	车型案例数量

    private String brandName;//	品牌名称

    private String name;//	车型名称

    private String longRentDesc;//	长租描述

    private String webModelPhoto;//	原图

    /**
     * Read back as text, so code testing it compares against a string such as "1", not a boolean.
     */
    private String supportLongRent;//	是否支持长租0 不支持 1 支持

    private String id;//	车型ID

    private String standardMileage;//	长租标准里程

    private String seatingNum;//	可乘坐数量

    public String getSeatingNum() {
        return seatingNum;
    }

    public void setSeatingNum(String seatingNum) {
        this.seatingNum = seatingNum;
    }

    public String getCasesNum() {
        return casesNum;
    }

    public void setCasesNum(String casesNum) {
        this.casesNum = casesNum;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLongRentDesc() {
        return longRentDesc;
    }

    public void setLongRentDesc(String longRentDesc) {
        this.longRentDesc = longRentDesc;
    }

    public String getWebModelPhoto() {
        return webModelPhoto;
    }

    public void setWebModelPhoto(String webModelPhoto) {
        this.webModelPhoto = webModelPhoto;
    }

    public String getSupportLongRent() {
        return supportLongRent;
    }

    public void setSupportLongRent(String supportLongRent) {
        this.supportLongRent = supportLongRent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStandardMileage() {
        return standardMileage;
    }

    public void setStandardMileage(String standardMileage) {
        this.standardMileage = standardMileage;
    }

    /**
     * Returns 0 because only strings, and no file descriptors, go into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null field is written as null and read back as null, so a round trip keeps unset values
     * unset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.casesNum);
        dest.writeString(this.brandName);
        dest.writeString(this.name);
        dest.writeString(this.longRentDesc);
        dest.writeString(this.webModelPhoto);
        dest.writeString(this.supportLongRent);
        dest.writeString(this.id);
        dest.writeString(this.standardMileage);
        dest.writeString(this.seatingNum);
    }

    public CarModelInfo() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; swapping two reads would
     * silently put, say, the brand name into the model name.
     */
    protected CarModelInfo(Parcel in) {
        this.casesNum = in.readString();
        this.brandName = in.readString();
        this.name = in.readString();
        this.longRentDesc = in.readString();
        this.webModelPhoto = in.readString();
        this.supportLongRent = in.readString();
        this.id = in.readString();
        this.standardMileage = in.readString();
        this.seatingNum = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<CarModelInfo> CREATOR = new Creator<CarModelInfo>() {
        @Override
        public CarModelInfo createFromParcel(Parcel source) {
            return new CarModelInfo(source);
        }

        @Override
        public CarModelInfo[] newArray(int size) {
            return new CarModelInfo[size];
        }
    };
}
