/*
 * Carries one store between components inside a Parcel. writeToParcel writes id, name, address,
 * lat and lng, the Parcel constructor reads them back in the same order, and CREATOR builds
 * instances and arrays for the framework. With no setters, values come only from deserialization
 * or a Parcel.
 */
package com.rennedex.jingkaicar.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A long-rent store (app/orders/getHasCarLongRentDot.action), passed between screens as a
 * Parcelable.
 */
public class LongRentDotInfo implements Parcelable {
    private String id;
    private String name;
    private String address;
    private double lat;
    private double lng;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor exactly; changing one side
        // alone shifts every later value into the wrong field.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    protected LongRentDotInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
    }

    public static final Creator<LongRentDotInfo> CREATOR = new Creator<LongRentDotInfo>() {
        @Override
        public LongRentDotInfo createFromParcel(Parcel source) {
            return new LongRentDotInfo(source);
        }

        @Override
        public LongRentDotInfo[] newArray(int size) {
            return new LongRentDotInfo[size];
        }
    };
}
