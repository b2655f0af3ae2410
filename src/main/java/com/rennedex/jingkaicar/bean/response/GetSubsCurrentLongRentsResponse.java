/*
 * Holds the estimated begin and end times, the begin site name and an int state of a current long
 * rent as a mutable bean.
 */
package com.rennedex.jingkaicar.bean.response;

public class GetSubsCurrentLongRentsResponse {

    /**
     * Prints all four fields; unset Strings show as null and an unset state as 0.
     */
    @Override
    public String toString() {
        return "GetSubsCurrentLongRentsResponse{" +
                "estimateBeginTimeStr='" + estimateBeginTimeStr + '\'' +
                ", estimateEndTimeStr='" + estimateEndTimeStr + '\'' +
                ", beginSiteName='" + beginSiteName + '\'' +
                ", state=" + state +
                '}';
    }

    public String getEstimateBeginTimeStr() {
        return estimateBeginTimeStr;
    }

    public void setEstimateBeginTimeStr(String estimateBeginTimeStr) {
        this.estimateBeginTimeStr = estimateBeginTimeStr;
    }

    public String getEstimateEndTimeStr() {
        return estimateEndTimeStr;
    }

    public void setEstimateEndTimeStr(String estimateEndTimeStr) {
        this.estimateEndTimeStr = estimateEndTimeStr;
    }

    public String getBeginSiteName() {
        return beginSiteName;
    }

    public void setBeginSiteName(String beginSiteName) {
        this.beginSiteName = beginSiteName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    private String estimateBeginTimeStr;
    private String estimateEndTimeStr;
    private String beginSiteName;
    /**
     * state is an int whose values are not defined in this class; it defaults to 0, so a never-set
     * state reads the same as a state of 0.
     */
    private int state;
}
