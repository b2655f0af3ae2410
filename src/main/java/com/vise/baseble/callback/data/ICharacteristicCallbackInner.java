package com.vise.baseble.callback.data;

/**
 * 内部使用的数据接收回调: BluetoothConnectionController hands each notification payload to it,
 * and ViseBluetooth forwards it to the current ICharacteristicCallback.
 */
public interface ICharacteristicCallbackInner extends IBleCallback {
    void onSuccess(byte[] data);
}
