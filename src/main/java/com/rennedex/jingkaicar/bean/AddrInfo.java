/*
 * Holds one place's display name, address text and Baidu map coordinate as public fields.
 */
package com.rennedex.jingkaicar.bean;

import com.baidu.mapapi.model.LatLng;

public class AddrInfo {
    
    public String name; //地点名：行政区划名、商圈名、buildingname或标准地址门牌号
    public String address; //地址
    public LatLng location; //地址坐标点
    
}
