/*
 * Holds the trip and billing values of a return-car check as a mutable bean; money and time values
 * are Strings taken as given, km is a double and strtgInfo is a nested StrtgInfo object.
 */
package com.rennedex.jingkaicar.bean.response;

import com.rennedex.jingkaicar.bean.StrtgInfo;

/**
 * 检查订单是否可以还车
 */
public class CheckReturnBackCarResponse {
    private String beginDotName;//开始网点
    private String beginTime;//用车开始时间

    public String getBeginDotName() {
        return beginDotName;
    }

    public void setBeginDotName(String beginDotName) {
        this.beginDotName = beginDotName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * The setter stores the given StrtgInfo reference as is, and a null stays null.
     */
    private StrtgInfo strtgInfo;// 策略信息
    /**
     * Unlike the int km of the cancel response, this one is a double, so it can hold a fraction
     * such as 12.5.
     */
    private double km;//总的公里数
    private String payfee;//用车费用
    private String datetime;//有效使用时间
    private String time;//时间诊断提示
    private String balance;//帐户金额

    public StrtgInfo getStrtgInfo() {
        return strtgInfo;
    }

    public void setStrtgInfo(StrtgInfo strtgInfo) {
        this.strtgInfo = strtgInfo;
    }

    public double getKm() {
        return km;
    }

    public void setKm(double km) {
        this.km = km;
    }

    public String getPayfee() {
        return payfee;
    }

    public void setPayfee(String payfee) {
        this.payfee = payfee;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Leaves out beginDotName and beginTime; strtgInfo goes through string concatenation, so a
     * null prints as null and otherwise StrtgInfo's own toString is used.
     */
    @Override
    public String toString() {
        return "CheckReturnBackCarResponse{" +
                "strtgInfo=" + strtgInfo +
                ", km=" + km +
                ", payfee='" + payfee + '\'' +
                ", datetime='" + datetime + '\'' +
                ", time='" + time + '\'' +
                ", balance='" + balance + '\'' +
                '}';
    }
}
