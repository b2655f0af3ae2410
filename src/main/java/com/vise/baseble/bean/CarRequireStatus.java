package com.vise.baseble.bean;

/**
 * Car state decoded by ZisCarStatusBean.AnalyticStatusNew. Each value is the state bit (1/0) of
 * its item; a field whose flag bit was not set keeps 0, except engine, which becomes -1.
 */
public class CarRequireStatus {
    public int dippedHeadlight; //近光灯
    public int frontLeft;       //左前门
    public int frontRight;      //右前门
    public int rearLeft;        //左后门
    public int rearRight;       //右后门
    public int boot;            //后备箱
    public int engine;          //发动机
    public int on;              //点火(ON档)
    public int ZV;              //中控锁
    public int chargeStatus;    //充电状态
}
