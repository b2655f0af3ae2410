/*
 * Holds one entry of an order list as a mutable bean, pairing order values with a nested Car
 * object that is stored by reference as set.
 */
package com.rennedex.jingkaicar.bean.response;

import com.rennedex.jingkaicar.bean.Car;

public class GetOrdersListByStateResponse {

    /**
     * Leaves out carId; car goes through string concatenation, so a null prints as null and
     * otherwise Car's own toString is used.
     */
    @Override
    public String toString() {
        return "GetOrdersListByStateResponse{" +
                "totalFee=" + totalFee +
                ", ordersNo='" + ordersNo + '\'' +
                ", beginTimeStr='" + beginTimeStr + '\'' +
                ", car=" + car +
                '}';
    }

    public Car getCar() {
        return car;
    }

    public void setCar(Car car) {
        this.car = car;
    }


    /**
     * These fields come after the accessors that use them, which Java allows; totalFee defaults to
     * 0.0 when never set.
     */
    private String carId;
    private double totalFee;
    private String ordersNo;
    private String beginTimeStr;
    private Car car;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }



    public String getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }
}
