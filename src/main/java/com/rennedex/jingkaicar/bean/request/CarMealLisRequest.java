package com.rennedex.jingkaicar.bean.request;

/**
 * Car id for the package, extra-cost and strategy queries.
 */
public class CarMealLisRequest {
    private String carId;

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
