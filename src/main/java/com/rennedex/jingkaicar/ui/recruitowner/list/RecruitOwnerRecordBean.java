/*
 * Read-only view of one escrow intention from the list request. Every field has a getter and none
 * has a setter, so nothing in this class fills or changes them. Dates and times stay strings,
 * passed on as received.
 */
package com.rennedex.jingkaicar.ui.recruitowner.list;

/**
 * One escrow intention; intentionStatus 10..50, holder is display text.
 */
public class RecruitOwnerRecordBean {
    private String model;
    private String intentionStatusName;
    /**
     * Number that goes with intentionStatusName; the class keeps the two side by side and never
     * checks that they agree.
     */
    private int intentionStatus;
    private String escrowStart;
    private String escrowEnd;
    private String createTime;
    private String userName;
    private String userPhone;
    private String vehiclePlate;
    private String drivingLicenseRegtime;
    /**
     * A String here, while RecruitOwnerSubmitRequest sends holder as an int.
     */
    private String holder;

    public String getModel() {
        return model;
    }

    public String getIntentionStatusName() {
        return intentionStatusName;
    }

    public int getIntentionStatus() {
        return intentionStatus;
    }

    public String getEscrowStart() {
        return escrowStart;
    }

    public String getEscrowEnd() {
        return escrowEnd;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public String getDrivingLicenseRegtime() {
        return drivingLicenseRegtime;
    }

    public String getHolder() {
        return holder;
    }
}
