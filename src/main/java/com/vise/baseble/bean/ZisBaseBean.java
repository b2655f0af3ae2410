package com.vise.baseble.bean;

/**
 * Fields shared by the parsed replies: the device id (IDC) and when the reply was received (ms).
 */
public class ZisBaseBean {
    public String IDC;
    public long ReceivedTime;
}
