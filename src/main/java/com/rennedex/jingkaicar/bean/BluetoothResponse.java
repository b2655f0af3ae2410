package com.rennedex.jingkaicar.bean;

/**
 * 车辆蓝牙信息 (app/orders/getBluetoothPassword.action): the car's Bluetooth device name, address
 * and key.
 */
public class BluetoothResponse {
    private String name;
    private String mac;
    private String password;

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public String getPassword() {
        return password;
    }
}
