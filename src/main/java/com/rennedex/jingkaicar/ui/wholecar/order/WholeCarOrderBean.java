/*
 * Getters-only holder of a reservation's id, order number and state, all strings; being
 * Serializable, it can travel in a Bundle or an Intent extra.
 */
package com.rennedex.jingkaicar.ui.wholecar.order;

import java.io.Serializable;

/**
 * 包车预订结果 (app/orders/carReservationForApp.action).
 */
public class WholeCarOrderBean implements Serializable {
    private String id;
    private String ordersNo;
    private String state;

    public String getId() {
        return id;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public String getState() {
        return state;
    }
}
