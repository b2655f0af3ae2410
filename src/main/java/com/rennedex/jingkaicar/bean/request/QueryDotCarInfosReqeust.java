/*
 * Holds a token, a dotId and an isSetpar flag for a query request as a mutable bean that callers
 * fill through the setters.
 */
package com.rennedex.jingkaicar.bean.request;

public class QueryDotCarInfosReqeust {
    private String token;
    private String dotId;
    /**
     * Starts as false here, unlike the other request beans, so it stays false unless
     * setSetpar(true) is called.
     */
    private boolean isSetpar = false;
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDotId() {
        return dotId;
    }

    public void setDotId(String dotId) {
        this.dotId = dotId;
    }

    public boolean isSetpar() {
        return isSetpar;
    }

    public void setSetpar(boolean setpar) {
        isSetpar = setpar;
    }

    /**
     * Prints dotId and isSetpar only; token is left out of the text.
     */
    @Override
    public String toString() {
        return "QueryDotCarInfosReqeust{" +
                "dotId='" + dotId + '\'' +
                ", isSetpar=" + isSetpar +
                '}';
    }
}
