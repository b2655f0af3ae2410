/*
 * Holds one applied invoice together with the trips it covers, with getters only, so values come
 * from deserialization alone. The class and its nested trip row both implement Serializable. The
 * whole object can therefore be written with Java serialization, provided the list instance itself
 * is serializable.
 */
package com.rennedex.jingkaicar.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * An applied invoice: invoiceType 0 electronic / 1 paper, type "0" personal, state "0".."2".
 */
public class InvoiceHistoryBean implements Serializable {
    /**
     * invoiceType is an int while type and state are strings, so comparisons differ: == for the
     * first, equals for the others.
     */
    private int invoiceType;
    private String type;
    private String state;
    private String billId;
    private String totalFee;
    private String applyTime;
    private String reason;
    private String title;
    private String email;
    private String telphone;
    private String address;
    private String recipients;
    private String idnoOfTaxpayer;
    /**
     * Stays null when the data carries no list, so check before iterating.
     */
    private List<AppInvoiceOrdersBean> appInvoiceOrders;

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public String getBillId() {
        return billId;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getReason() {
        return reason;
    }

    public String getTitle() {
        return title;
    }

    public String getEmail() {
        return email;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getAddress() {
        return address;
    }

    public String getRecipients() {
        return recipients;
    }

    public String getIdnoOfTaxpayer() {
        return idnoOfTaxpayer;
    }

    public List<AppInvoiceOrdersBean> getAppInvoiceOrders() {
        return appInvoiceOrders;
    }

    /**
     * One trip covered by the invoice.
     */
    public static class AppInvoiceOrdersBean implements Serializable {
        private String plateNumber;
        private String vehicleModelName;
        /**
         * Each trip's fee is its own text value; this class never sums these into the invoice's
         * totalFee.
         */
        private String totalFee;
        private String tradeTime;

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getTradeTime() {
            return tradeTime;
        }
    }
}
