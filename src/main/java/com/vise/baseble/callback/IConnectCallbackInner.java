package com.vise.baseble.callback;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.exception.BleException;

/**
 * @Description: 用来做内部的连接管理使用
 */
public interface IConnectCallbackInner {
    //连接成功回调
    void onConnectSuccess(BluetoothGatt gatt, int status, int newstate);

    //未发现服务回调
    void onUnDiscoverServices(BluetoothGatt gatt);

    //连接超时回调
    void onConnectTimeout(BluetoothGatt gatt);

    //连接失败回调
    void onConnectFailure(BleException exception);

    //断开回调
    void onDisconnect(boolean isActive);

    //释放Gatt回调
    void onRelease(BluetoothGatt gatt);
}
