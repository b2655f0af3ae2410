/*
 * Holds an invoice summary: two int bill amounts plus a list of orders that can be invoiced, each
 * an AppInvoiceOrdersBean. Both the outer class and the nested one implement Serializable, and the
 * nested class is static, so Java serialization writes the list's elements without pulling in any
 * outer instance. The list is stored by reference as set and is null until setAppInvoiceOrders is
 * called.
 */
package com.rennedex.jingkaicar.bean.response;

import java.io.Serializable;
import java.util.List;

public class InvoiceBean implements Serializable {

    /**
     * The two amounts are ints, so they hold whole numbers only and default to 0 when never set.
     */
    private int electronicBillAmount;
    private int paperBillAmount;
    /**
     * Serializing this object also serializes the list, which works only if the concrete List
     * given to the setter is itself serializable, as ArrayList is.
     */
    private List<AppInvoiceOrdersBean> appInvoiceOrders;

    public int getElectronicBillAmount() {
        return electronicBillAmount;
    }

    public void setElectronicBillAmount(int electronicBillAmount) {
        this.electronicBillAmount = electronicBillAmount;
    }

    public int getPaperBillAmount() {
        return paperBillAmount;
    }

    public void setPaperBillAmount(int paperBillAmount) {
        this.paperBillAmount = paperBillAmount;
    }

    public List<AppInvoiceOrdersBean> getAppInvoiceOrders() {
        return appInvoiceOrders;
    }

    public void setAppInvoiceOrders(List<AppInvoiceOrdersBean> appInvoiceOrders) {
        this.appInvoiceOrders = appInvoiceOrders;
    }

    /**
     * One order that can be invoiced. This nested class implements Serializable, so it can be
     * serialized together with its InvoiceBean.
     */
    public static class AppInvoiceOrdersBean implements Serializable {
        private String subscriberId;
        private String ordersId;
        private String ordersNo;
        private String plateNumber;
        private String tradeTime;
        private String vehicleModelName;
        /**
         * totalFee is a double, unlike the int amounts of the outer class, so a fee such as 12.5
         * keeps its fraction here.
         */
        private double totalFee;

        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public String getOrdersId() {
            return ordersId;
        }

        public void setOrdersId(String ordersId) {
            this.ordersId = ordersId;
        }

        public String getOrdersNo() {
            return ordersNo;
        }

        public void setOrdersNo(String ordersNo) {
            this.ordersNo = ordersNo;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getSubscriberId() {
            return subscriberId;
        }

        public void setSubscriberId(String subscriberId) {
            this.subscriberId = subscriberId;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }

        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

    }
}
