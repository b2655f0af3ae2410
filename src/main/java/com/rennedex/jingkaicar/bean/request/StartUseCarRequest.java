/*
 * Collects the token, order, dot and distance values of a start-use request; implementing
 * Serializable lets Java serialization write the whole object, which works because every field is
 * a String, int or boolean.
 */
package com.rennedex.jingkaicar.bean.request;

import java.io.Serializable;

public class StartUseCarRequest implements Serializable {
    private String token;
    private boolean isSetpar = true;
    private String ordersId;

    /**
     * The isAutoStart field is declared below these accessors, which Java allows; the value is a
     * String rather than a boolean, so it is passed on exactly as given.
     */
    public String getIsAutoStart() {
        return isAutoStart;
    }

    public void setIsAutoStart(String isAutoStart) {
        this.isAutoStart = isAutoStart;
    }

    private String isAutoStart;
    private String dotId;
    /**
     * Defaults to 0 when setDistance is never called.
     */
    private int distance;

    public String getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isSetpar() {
        return isSetpar;
    }

    public void setSetpar(boolean setpar) {
        isSetpar = setpar;
    }

    public String getDotId() {
        return dotId;
    }

    public void setDotId(String dotId) {
        this.dotId = dotId;
    }
}
