package com.vise.baseble.callback;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.exception.BleException;

/**
 * 连接结果回调, reported by ViseBluetooth once its reconnect attempts are used up.
 */
public interface IConnectCallback {
    //连接成功回调
    void onConnectSuccess(BluetoothGatt gatt, int status, int newState);

    //连接失败回调
    void onConnectFailure(BleException exception);

    //主动断开回调
    void onDisconnect();

    //连接超时回调
    void onConnectTimeout();
}
