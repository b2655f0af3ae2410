package com.rennedex.jingkaicar.bean;

/**
 * 车辆蓝牙信息 (app/orders/getBluetoothPassword.action): the car's Bluetooth address.
 */
public class BluetoothResponse {
    private String mac;

    public String getMac() {
        return mac;
    }
}
