/*
 * Holds the bill shown when a car is returned: pick-up and return points and times, distance and
 * duration, fees, overtime and over-mileage charges, minimum consumption, prepayment, a model
 * photo and a list of extra charge lines. All amounts and times are strings as received, and the
 * class does no arithmetic on them. As a Parcelable, writeToParcel emits fifteen strings, then a
 * count and three strings per extra line, and the Parcel constructor reads the same sequence back.
 * CREATOR connects that constructor to Android's Parcel machinery.
 */
package com.rennedex.jingkaicar.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CarRevertDetailResponse implements Parcelable {


    /**
     * mealPrice : 5.00
     * km : 20.10
     * minConsumption : 200.00
     * time : 15
     * beginTime : 2017-06-22 19:38:56
     * fee : 15
     * endTime : 2017-06-22 21:38:56
     */

    private String mealPrice;//车型套餐费用
    /**
     * 还车网点
     */
    private String endDotName;
    /**
     * 计费 公里数
     */
    private String km;
    /**
     * 最低消费
     */
    private String minConsumption;
    /**
     * 超时费用 时间（小时）
     */
    private String overTime;
    /**
     * 超出里程
     */
    private String overMile;

    /**
     * 计费 时间 费用 总费用
     */
    private String timeFee;

    /**
     * 超出里程 费用
     */
    private String mileFee;


    /***
     * 时间
     */
    private String time;
    /**
     * 取车时间
     */
    private String beginTime;
    /**
     * 取车网点
     */
    private String beginDotName;
    /***
     * 费用
     */
    private String fee;
    /**
     * 还车时间
     */
    private String endTime;

    /**
     * 预付款
     */
    private String prePaidAmount;

    /**
     * 车型图片
     */
    private String webModelPhoto;

    public String getMinConsumption() {
        return minConsumption;
    }

    public void setMinConsumption(String minConsumption) {
        this.minConsumption = minConsumption;
    }

    public String getMealPrice() {
        return mealPrice;
    }

    public void setMealPrice(String mealPrice) {
        this.mealPrice = mealPrice;
    }


    public String getWebModelPhoto() {
        return webModelPhoto;
    }

    public void setWebModelPhoto(String webModelPhoto) {
        this.webModelPhoto = webModelPhoto;
    }

    public String getTimeFee() {
        return timeFee;
    }

    public void setTimeFee(String timeFee) {
        this.timeFee = timeFee;
    }

    public String getMileFee() {
        return mileFee;
    }

    public void setMileFee(String mileFee) {
        this.mileFee = mileFee;
    }

    public String getOverMile() {
        return overMile;
    }

    public void setOverMile(String overMile) {
        this.overMile = overMile;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getPrePaidAmount() {
        return prePaidAmount;
    }

    public void setPrePaidAmount(String prePaidAmount) {
        this.prePaidAmount = prePaidAmount;
    }

    public String getEndDotName() {
        return endDotName;
    }

    public void setEndDotName(String endDotName) {
        this.endDotName = endDotName;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginDotName() {
        return beginDotName;
    }

    public void setBeginDotName(String beginDotName) {
        this.beginDotName = beginDotName;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns 0 because the Parcel carries only strings and an int, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All fields, including the extra charge lines, go into the Parcel in this order. The Parcel
     * constructor must read the same fields in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.endDotName);
        dest.writeString(this.km);
        dest.writeString(this.time);
        dest.writeString(this.beginTime);
        dest.writeString(this.beginDotName);
        dest.writeString(this.fee);
        dest.writeString(this.endTime);
        dest.writeString(this.mealPrice);
        dest.writeString(this.minConsumption);
        dest.writeString(this.overTime);
        dest.writeString(this.overMile);
        dest.writeString(this.timeFee);
        dest.writeString(this.mileFee);
        dest.writeString(this.prePaidAmount);
        dest.writeString(this.webModelPhoto);
        // A null list is written as count -1 so the reader can tell it apart from an empty list,
        // which is written as 0 with nothing after it.
        if (this.additionalCosts == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.additionalCosts.size());
            // AdditionalCostsBean is not Parcelable, so each line is flattened into fee, title and
            // id strings; with two lines the tail of the Parcel is 2 followed by six strings.
            for (AdditionalCostsBean bean : this.additionalCosts) {
                dest.writeString(bean.getFee());
                dest.writeString(bean.getTitle());
                dest.writeString(bean.getAdditionalCostId());
            }
        }
    }

    /**
     * Builds an empty bill to be filled through setters; additionalCosts stays null until set.
     */
    public CarRevertDetailResponse() {
    }

    /**
     * Reads the fifteen scalar strings in writeToParcel's order before the line count, so any new
     * field must be inserted at the same position on both sides.
     */
    protected CarRevertDetailResponse(Parcel in) {
        this.endDotName = in.readString();
        this.km = in.readString();
        this.time = in.readString();
        this.beginTime = in.readString();
        this.beginDotName = in.readString();
        this.fee = in.readString();
        this.endTime = in.readString();
        this.mealPrice = in.readString();
        this.minConsumption = in.readString();
        this.overTime = in.readString();
        this.overMile = in.readString();
        this.timeFee = in.readString();
        this.mileFee = in.readString();
        this.prePaidAmount = in.readString();
        this.webModelPhoto = in.readString();
        int count = in.readInt();
        // Only a non-negative count creates a list, so -1 leaves additionalCosts null, matching a
        // null list on the writing side; the list is presized to the count.
        if (count >= 0) {
            this.additionalCosts = new ArrayList<AdditionalCostsBean>(count);
            for (int i = 0; i < count; i++) {
                // Each line is rebuilt through its setters in the same fee, title, id order the
                // writer used.
                AdditionalCostsBean bean = new AdditionalCostsBean();
                bean.setFee(in.readString());
                bean.setTitle(in.readString());
                bean.setAdditionalCostId(in.readString());
                this.additionalCosts.add(bean);
            }
        }
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<AdditionalCostsBean> getAdditionalCosts() {
        return additionalCosts;
    }

    public void setAdditionalCosts(List<AdditionalCostsBean> additionalCosts) {
        this.additionalCosts = additionalCosts;
    }

    /**
     * Android finds this static CREATOR to rebuild bills; createFromParcel delegates to the
     * protected constructor and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<CarRevertDetailResponse> CREATOR = new Parcelable.Creator<CarRevertDetailResponse>() {
        @Override
        public CarRevertDetailResponse createFromParcel(Parcel source) {
            return new CarRevertDetailResponse(source);
        }

        @Override
        public CarRevertDetailResponse[] newArray(int size) {
            return new CarRevertDetailResponse[size];
        }
    };


    /**
     * Extra charge lines. The list is written to the Parcel line by line and rebuilt from it.
     */
    private List<AdditionalCostsBean> additionalCosts;


    /**
     * One extra charge on the return bill: an amount string, its title and an id. It has no Parcel
     * support of its own; the enclosing class writes and reads its three fields directly, so a new
     * field here must also be added to both of those methods.
     */
    public static class AdditionalCostsBean {
        /**
         * fee : 50.00
         * title : NNE
         */

        private String fee;
        private String title;

        private String additionalCostId;

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdditionalCostId() {
            return additionalCostId;
        }

        public void setAdditionalCostId(String additionalCostId) {
            this.additionalCostId = additionalCostId;
        }
    }


}
