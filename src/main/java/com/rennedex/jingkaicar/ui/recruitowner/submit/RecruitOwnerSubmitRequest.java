/*
 * Form data for submitting an escrow intention. Every field has a setter and none has a getter, so
 * the class only collects values and leaves reading them to whatever sends it. Nothing is
 * validated here.
 */
package com.rennedex.jingkaicar.ui.recruitowner.submit;

/**
 * Escrow intention form; holder is the owner type as a number.
 */
public class RecruitOwnerSubmitRequest {
    private String token;
    private String vehiclePlate;
    private String model;
    private String drivingLicenseRegtime;
    private String userName;
    private String userPhone;
    /**
     * An int here, while RecruitOwnerRecordBean keeps holder as a String.
     */
    private int holder;

    public void setToken(String token) {
        this.token = token;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDrivingLicenseRegtime(String drivingLicenseRegtime) {
        this.drivingLicenseRegtime = drivingLicenseRegtime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setHolder(int holder) {
        this.holder = holder;
    }
}
