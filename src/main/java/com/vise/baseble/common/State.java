package com.vise.baseble.common;

/**
 * Connection states of ViseBluetooth and BluetoothConnectionController, from scanning through
 * connecting and service discovery to disconnecting.
 */
public enum State {
    DISCONNECT,                 //未连接
    SCAN_PROCESS,               //扫描中
    CONNECT_PROCESS,            //连接中
    CONNECT_SUCCESS,            //连接成功
    CONNECT_FAILURE,            //连接失败
    CONNECT_TIMEOUT,            //连接超时
    DISCONNECT_WAIT,            //等待断开
    DISCOVER_SERVICES_WAIT,     //等待服务发现
    DISCOVERING_SERVICES,       //服务发现中
    UNDISCOVERED_SERVICES_UUID  //服务中没有匹配的UUID
}
