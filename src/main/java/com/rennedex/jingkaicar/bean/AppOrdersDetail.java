/*
 * Carries a finished order's mileage as a number and its usage duration as ready-made text.
 */
package com.rennedex.jingkaicar.bean;

public class AppOrdersDetail {
    /**
     * 里程 km
     */

    private double mileage;
    /**
     * 时长
     */

    private String useTimeStr;

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public String getUseTimeStr() {
        return useTimeStr;
    }

    public void setUseTimeStr(String useTimeStr) {
        this.useTimeStr = useTimeStr;
    }

    /**
     * Mileage prints unquoted and shows 0.0 when never set, while the duration string is quoted,
     * or 'null' when unset.
     */
    @Override
    public String toString() {
        return "AppOrdersDetail{" +
                "mileage=" + mileage +
                ", useTimeStr='" + useTimeStr + '\'' +
                '}';
    }


}
