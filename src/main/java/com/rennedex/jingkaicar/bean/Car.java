package com.rennedex.jingkaicar.bean;

/**
 * The car of one order in the order list.
 */
public class Car {
    private String modelName;
    private String vehiclePlateId;

    public String getModelName() {
        return modelName;
    }

    public String getVehiclePlateId() {
        return vehiclePlateId;
    }
}
