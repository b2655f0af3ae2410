/*
 * Drives one Bluetooth LE GATT connection from connectGatt, through service discovery, to finding
 * a write characteristic and a notify characteristic, and then relays writes and incoming
 * notifications to callbacks. GATT events arrive on a binder thread and are forwarded as messages
 * to a main-looper Handler, so state changes, discovery retries and all timeouts run one at a time
 * on the main thread. The shared state field and the abortExecute flag steer each step: once
 * stopCallBack sets the flag, later connection events disconnect and close instead of reporting to
 * the listener. Each write registers its callback in a set together with a timeout message, which
 * either the write acknowledgement or the timeout clears.
 */
package com.vise.baseble.manager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vise.baseble.bean.ConnectError;
import com.vise.baseble.callback.IConnectCallbackInner;
import com.vise.baseble.callback.data.IBleCallback;
import com.vise.baseble.callback.data.ICharacteristicCallback;
import com.vise.baseble.callback.data.ICharacteristicCallbackInner;
import com.vise.baseble.common.State;
import com.vise.baseble.exception.ConnectException;
import com.vise.baseble.exception.GattException;
import com.vise.baseble.exception.InitiatedException;
import com.vise.baseble.exception.OtherException;
import com.vise.baseble.exception.TimeoutException;
import com.vise.baseble.utils.HexUtil;
import com.vise.baseble.utils.Logger;
import com.vise.baseble.utils.StringUtils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 蓝牙操作帮助类
 */
public class BluetoothConnectionController {
    private static final String TAG = BluetoothConnectionController.class.getSimpleName();
    /**
     * These short strings are matched as substrings of the lower-cased first segment of a service
     * or characteristic UUID string, the part before the first dash, in initGattServices.
     */
    private static final String writeServiceUUID = "ffe5";      //写数据服务UUID
    private static final String writeCharacteristicUUID = "ffe9"; //写数据UUID
    private static final String readServiceUUID = "ffe0";       //读取数据的UUID的服务UUID
    private static final String readCharacteristicUUID = "ffe4";   //读取数据UUID

    //Handler消息类型
    private static final int MSG_OPERATE_TIMEOUT = 1;
    /**
     * Each code only has to be distinct; handleMessage dispatches on them, and removeMessages
     * cancels pending work by the same code.
     */
    private static final int MSG_CONNECT_TIMEOUT = 6;
    private static final int MSG_DISCONNECT_TIMEOUT = 7;
    private static final int MSG_CONNECTION_STATE_CHANGE = 8;
    private static final int MSG_DISCOVER_SERVICES = 9;
    private static final int MSG_UN_DISCOVER_SERVICES = 10;
    private static final int MSG_SERVICES_DISCOVERED = 11;

    /**
     * Built lazily by the first connect and reused by later connects; it stays null below API 18.
     */
    private BluetoothGattCallback coreGattCallback;               //GATT事件回调
    /**
     * Moved forward by the connection, discovery and timeout handlers; clear() only acts when it
     * equals CONNECT_SUCCESS, and a connected event arriving after CONNECT_TIMEOUT is torn down.
     */
    private State state = State.DISCONNECT;              //当前操作状态
    private BluetoothGatt bluetoothGatt;                         //Gatt连接对象
    private ICharacteristicCallbackInner receiveCallback;  //数据接收回调
    private IConnectCallbackInner connectCallback;         //连接回调

    /**
     * Decremented before every discovery attempt and reset only by the constructor, so this budget
     * is shared by every connect made through one instance.
     */
    private int discoverServiceRetry = 3;           //服务发现失败重试次数
    /**
     * Milliseconds from the connected event to the first discoverServices call, and also between
     * retries.
     */
    private int discoverServicesDelay = 500;         //开启服务发现间隔时间
    /**
     * Milliseconds each discovery attempt waits before MSG_UN_DISCOVER_SERVICES fires, unless a
     * successful match cancels it first.
     */
    private int discoverServicesHold = 2000;         //服务发现最长等待时间
    /**
     * After a disconnect issued here, close is forced this many milliseconds later in case no
     * disconnected event arrives.
     */
    private int disconnectHold = 5000;              //断链最长等待时间
    /**
     * Not used by this class beyond being passed to onConnectSuccess.
     */
    private int sendDataDelay = 1000;               //发送数据间隔时间
    /**
     * Milliseconds before MSG_CONNECT_TIMEOUT fires; any connection state change cancels it.
     */
    private int connectTimeout = 30000;             //连接超时时间
    /**
     * Milliseconds each write waits for onCharacteristicWrite before its callback gets a
     * TimeoutException.
     */
    private int operateTimeout = 2000;              //操作超时时间
    /**
     * Insertion-ordered set of callbacks for pending operations; close empties it.
     */
    private volatile Set<IBleCallback> bleCallbacks = new LinkedHashSet<>();     //存放连接和操作超时对象集合
    /**
     * Notification payloads queued in arrival order; each notification offers one item and
     * schedules exactly one poll.
     */
    private LinkedBlockingQueue<byte[]> dataInfoQueue = new LinkedBlockingQueue<>();     //RCV数据缓冲队列
    /**
     * Set only by stopCallBack and cleared only by the constructor, so once set it silences
     * callbacks for the rest of this instance's life.
     */
    private boolean abortExecute = false;                 //是否停止执行当前操作
    /**
     * Only disconnect sets it and nothing here clears it; it is reported to the listener through
     * onDisconnect.
     */
    private boolean callDisconnect = false;               //当前是否有执行断链操作

    /**
     * connectCallbackInner must not be null, because close and unDiscoverServices call it without
     * a null check.
     */
    public BluetoothConnectionController(IConnectCallbackInner connectCallbackInner, ICharacteristicCallbackInner charActCb) {
        connectCallback = connectCallbackInner;
        receiveCallback = charActCb;
        discoverServiceRetry = 3;
        abortExecute = false;
        state = State.DISCONNECT;
        bleCallbacks.clear();
        bluetoothGatt = null;
    }

    /**
     * 移除处理回调缓冲队列
     */
    private synchronized void removeBleCallback(IBleCallback bleCallback) {
        // Removing an absent callback is a no-op.
        if (bleCallbacks != null && bleCallbacks.size() > 0) {
            bleCallbacks.remove(bleCallback);
        }
    }

    /**
     * 典型的回调 , 在蓝牙操作结束后回调该函数 , 并且该函数的参数也是由分析蓝牙协议来的
     *
     * @param status   成功 or 失败
     * @param newState 新的连接状态
     */
    private synchronized void onConnectionStateChange(ConnectError connectError, int status, int newState) {
        Logger.e(TAG, "MSG_CONNECTION_STATE_CHANGE");
        // Every state change, including a failure, cancels the pending connect timeout.
        mHandler.removeMessages(MSG_CONNECT_TIMEOUT);
        Logger.e(TAG, "onConnectionStateChange   bluetooGatt == gatt ; " + (bluetoothGatt == connectError.getBluetoothGatt()));
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Logger.e(TAG, "已连接,gatt.discoverServices()开启服务发现");
                // A link that comes up after a timeout or a stop request is dropped: disconnect
                // now, and force close after disconnectHold (5000 ms) if no disconnected event
                // follows.
                if(state == State.CONNECT_TIMEOUT||abortExecute){
                    state = State.DISCONNECT_WAIT;
                    disconnect(connectError.getBluetoothGatt());
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_DISCONNECT_TIMEOUT, connectError.getBluetoothGatt()), disconnectHold);
                }else{
                    state = State.DISCOVER_SERVICES_WAIT;
                    // Discovery is deferred by discoverServicesDelay (500 ms); status and newState
                    // travel in arg1/arg2 so that retries can post them again.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_DISCOVER_SERVICES, status, newState, connectError.getBluetoothGatt()), discoverServicesDelay);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Logger.e(TAG, "已经断开连接");
                // Pending discovery and its timeout are cancelled before closing, so no discovery
                // call reaches a closed gatt.
                mHandler.removeMessages(MSG_UN_DISCOVER_SERVICES);
                mHandler.removeMessages(MSG_DISCOVER_SERVICES);
                close(connectError.getBluetoothGatt());
                state = State.DISCONNECT;
                if (!abortExecute) {
                    if (connectError.getConnectCallback() != null) {
                        // The flag tells the listener whether this class issued disconnect(), as
                        // opposed to the link dropping on its own.
                        connectError.getConnectCallback().onDisconnect(callDisconnect);
                    }
                }else{
                    Logger.e(TAG,"abortExecute = true, 不回调");
                }
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                state = State.CONNECT_PROCESS;
            }
        } else {
            // Any status other than GATT_SUCCESS counts as a failure whatever newState is; the
            // gatt is closed and the status is reported in a ConnectException.
            Logger.e(TAG, "连接失败:" + status);
            state = State.CONNECT_FAILURE;
            mHandler.removeMessages(MSG_UN_DISCOVER_SERVICES);
            mHandler.removeMessages(MSG_DISCOVER_SERVICES);
            close(connectError.getBluetoothGatt());
            if (!abortExecute) {
                if (connectError.getConnectCallback() != null) {
                    connectError.getConnectCallback().onConnectFailure(new ConnectException(connectError.getBluetoothGatt(), status));
                }
            }else{
                Logger.e(TAG,"abortExecute = true, 不回调");
            }
        }
    }

    /**
     * 设备连接超时
     * @param msg
     */
    private void connectTimeout(Message msg) {
        Logger.e("MSG_CONNECT_TIMEOUT 连接超时");
        // obj is the ConnectError that connect() posted with the timeout.
        ConnectError error = (ConnectError) msg.obj;
        if (error != null) {
            // Recording CONNECT_TIMEOUT makes a late connected event disconnect instead of
            // starting discovery.
            state = State.CONNECT_TIMEOUT;
            IConnectCallbackInner callback = error.getConnectCallback();
            if (callback != null) {
                if(!abortExecute){
                    // Stopping before reporting keeps later events of this connection from
                    // reaching the listener; if a stop was already requested, nothing is reported.
                    stopCallBack();
                    callback.onConnectTimeout(error.getBluetoothGatt());
                }
            }
        }
    }

    /**
     * 没有发现服务，无法暴露接口
     *
     * @param gatt 连接 gatt
     */
    private void unDiscoverServices(BluetoothGatt gatt,int status,int newState) {
        // Runs when the timeout posted by discoverServices fires, meaning no successful match
        // cancelled it in time.
        Logger.e(TAG, "没有发现蓝牙服务");
        // A requested stop skips any remaining retries and goes straight to the give-up path.
        if(abortExecute){
            discoverServiceRetry = -1;
        }
        // With the initial budget of 3, the attempts leave 2, 1 and then 0, so the third timeout
        // gives up.
        if (discoverServiceRetry > 0) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_DISCOVER_SERVICES, status, newState, gatt), discoverServicesDelay);
        } else {
            // Giving up stops callbacks, reports onUnDiscoverServices, then disconnects with the
            // same forced-close backstop.
            stopCallBack();
            connectCallback.onUnDiscoverServices(gatt);
            disconnect(gatt);
            state = State.DISCONNECT_WAIT;
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_DISCONNECT_TIMEOUT,gatt),disconnectHold);
        }
    }

    /**
     * 开启服务发现
     *
     * @param gatt 指定的GATT连接
     */
    private void discoverServices(BluetoothGatt gatt,int status,int newState) {
        state = State.DISCOVERING_SERVICES;
        discoverServiceRetry--;
        // The counter is 3 minus the remaining budget, so the first attempt logs 1.
        Logger.e(TAG, "第 " + (3 - discoverServiceRetry) + "次开启服务");
        gatt.discoverServices();
        // A timeout is posted on every attempt; only a successful match, a disconnected event or a
        // failure removes it.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_UN_DISCOVER_SERVICES, status, newState, gatt), discoverServicesHold);
    }

    /**
     * 断开指定Gatt链接
     */
    public void disconnect(BluetoothGatt gatt) {
        // Below API 18 nothing happens and callDisconnect is left unchanged.
        if (Build.VERSION.SDK_INT >= 18) {
            // An explicit gatt takes priority; null falls back to the stored connection, which is
            // how clear() calls it.
            if (gatt != null) {
                Logger.e("gatt.disconnect()");
                callDisconnect = true;
                gatt.disconnect();
            } else {
                if (bluetoothGatt != null) {
                    callDisconnect = true;
                    bluetoothGatt.disconnect();
                } else {
                    Logger.e("disconnect() 未执行 , 因为 bluetoothGatt==null ");
                }
            }
        }
    }

    /**
     * 关闭指定并清空Gatt连接
     * gatt.close()
     */
    public void close(BluetoothGatt gatt) {
        if (Build.VERSION.SDK_INT >= 18) {
            // onRelease runs before anything is closed, even when there is nothing to close.
            connectCallback.onRelease(gatt);

            if (gatt != null) {
                // The cache is refreshed before close, because a closed gatt can no longer be
                // used.
                refreshDeviceCache(gatt);
                Logger.e("gatt.close()");
                gatt.close();
                // The stored field is nulled even when the gatt passed in is not the one stored.
                this.bluetoothGatt = null;
            } else {
                if (bluetoothGatt != null) {
                    refreshDeviceCache(bluetoothGatt);
                    bluetoothGatt.close();
                    bluetoothGatt = null;
                } else {
                    Logger.e("close() 未执行 , 因为 bluetoothGatt==null ");
                }
            }
            // Pending operation callbacks are dropped together with the connection.
            if (bleCallbacks != null) {
                bleCallbacks.clear();
            }
        }
    }

    /**
     * 强制清除本地蓝牙缓存
     */
    public boolean refreshDeviceCache(BluetoothGatt gatt) {
        if (Build.VERSION.SDK_INT < 18) {
            return false;
        }
        try {
            // refresh is looked up by reflection because it is not part of the public SDK; any
            // lookup or invoke failure returns false.
            Method localMethod = BluetoothGatt.class.getMethod("refresh");
            if (localMethod != null && gatt != null) {
                boolean bool = ((Boolean) localMethod.invoke(gatt)).booleanValue();
                Logger.e("Refreshing result: " + bool);
                return bool;
            }
        } catch (Exception localException) {
            Logger.e("An exception occured while refreshing device" + localException);
        }
        return false;
    }

    /**
     * 获取服务发现onServicesDiscovered
     * 获取指定的服务serviceUuid
     * 获取指定的特征characteristicUuid
     */
    private void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // After a stop request, discovered services are ignored and the link is torn down with the
        // forced-close backstop.
        if(abortExecute){
            state = State.DISCONNECT_WAIT;
            disconnect(gatt);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_DISCONNECT_TIMEOUT, gatt), disconnectHold);
        }else{
            // A non-success status does nothing here; the discovery timeout stays queued and leads
            // to a retry or to giving up.
            if (status == BluetoothGatt.GATT_SUCCESS) { //服务成功发现
                if (connectCallback != null) { //连接回调
                    // On a match, the discovery timeout and any queued retry are cancelled before
                    // success is reported with sendDataDelay.
                    if (initGattServices(gatt.getServices(), receiveCallback)) {
                        state = State.CONNECT_SUCCESS;
                        mHandler.removeMessages(MSG_UN_DISCOVER_SERVICES);
                        mHandler.removeMessages(MSG_DISCOVER_SERVICES);
                        connectCallback.onConnectSuccess(gatt, status, sendDataDelay);
                    } else {
                        // On no match the discovery timeout is left queued, so discovery is
                        // retried until the budget runs out.
                        state = State.UNDISCOVERED_SERVICES_UUID;
                        Logger.e(TAG, "服务中没有发现uuid");
                    }
                }
            }
        }
    }

    /**
     * 遍历该连接下的所有服务
     * 遍历服务中所有特征
     * 匹配读写特征
     */
    private boolean initGattServices(List<BluetoothGattService> gattServices, ICharacteristicCallbackInner receiveCallback) {
        // Services are scanned in order; for each qualifying service both characteristic patterns
        // are tested. The write characteristic goes to BLESendManager and the read one gets
        // notifications, and both flags carry over from one service to the next.
        Logger.e("initGattServices");
        boolean isReadSuccess = false;
        boolean isWriterSuccess = false;
        for (BluetoothGattService gattService : gattServices) {
            String uiUuid = gattService.getUuid().toString();
            if ((!StringUtils.isEmpty(uiUuid) && uiUuid.substring(0,uiUuid.indexOf("-")).toLowerCase().contains(writeServiceUUID))||
                    uiUuid.substring(0,uiUuid.indexOf("-")).toLowerCase().contains(readServiceUUID)) {
                for (BluetoothGattCharacteristic gattCharacteristic : gattService.getCharacteristics()) {
                    String uiCharacteristicUuid = gattCharacteristic.getUuid().toString();
                    if(!StringUtils.isEmpty(uiCharacteristicUuid)){
                        if ((uiCharacteristicUuid.substring(0,uiUuid.indexOf("-")).toLowerCase()).contains(writeCharacteristicUUID)) {
                            Logger.e("匹配 writeCharacteristicUUID 成功");
                            BLESendManager.getInstance().setBluetoothGattCharacteristic(gattCharacteristic);  //设置写数据对象
                            isWriterSuccess = true;
                        }
                        if ((uiCharacteristicUuid.substring(0,uiUuid.indexOf("-")).toLowerCase()).contains(readCharacteristicUUID)) {
                            Logger.e("匹配 readCharacteristicUUID 成功");
                            enableCharacteristicNotification(gattCharacteristic,false);           //开启特征通知
                            isReadSuccess = true;
                        }
                    }
                }
            }
            // The check runs after each service, so the two characteristics may come from
            // different services and later services are not examined.
            if(isReadSuccess&&isWriterSuccess){
                Logger.e("服务匹配成功");
                return true;
            }
        }
        return false;
    }

    /**
     * 设置特征通知
     * characteristic – 用于通知的特征
     * indication - indication：false set {@link BluetoothGattDescriptor#ENABLE_NOTIFICATION_VALUE} to the Client Characteristic Configuration Descriptor to enable notification
     * true set {@link BluetoothGattDescriptor#ENABLE_INDICATION_VALUE} to the Client Characteristic Configuration Descriptor to enable indication
     */
    private boolean enableCharacteristicNotification(
            BluetoothGattCharacteristic characteristic, boolean indication) {
        if (Build.VERSION.SDK_INT < 18) {
            return false;
        }
        // Only the notify property is checked, and the stored bluetoothGatt is used rather than
        // the gatt from the discovery event.
        if (characteristic != null && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            return setCharacteristicNotification(this.bluetoothGatt, characteristic, true, indication);
        }
        // characteristic is NULL or not supports Notify !
        if (receiveCallback != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    receiveCallback.onFailure(new OtherException("Characteristic [not supports] readable!"));
                    removeBleCallback(receiveCallback);
                }
            });
        }
        return false;
    }

    /**
     * 启用或禁用特征通知
     * 启用时写入客户端特征配置描述符
     */
    private boolean setCharacteristicNotification(BluetoothGatt gatt,
                                                  BluetoothGattCharacteristic characteristic, boolean enabled, boolean indication) {
        if (Build.VERSION.SDK_INT < 18) {
            return false;
        }
        if (gatt == null || characteristic == null) {
            return false;
        }
        Logger.e("Characteristic set notification value: " + enabled);
        // The returned value reflects only this local call; the result of the descriptor write
        // below is not part of it.
        boolean success = gatt.setCharacteristicNotification(characteristic, enabled);
        if (enabled) {
            // The notification or indication value is written to the configuration descriptor so
            // that the peripheral starts sending; if the descriptor is absent, only the local flag
            // is set.
            BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(UUID
                    .fromString("00002902-0000-1000-8000-00805f9b34fb"));
            if (clientConfig != null) {
                if (indication) {
                    clientConfig
                            .setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                } else {
                    clientConfig
                            .setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                }
                gatt.writeDescriptor(clientConfig);
                Logger.e("Characteristic set notification is Success!");
            }
        }
        return success;
    }

    /**
     * 获得BluetoothGatt后进行设备的连接
     */
    public void connect(Context mContext, BluetoothDevice bluetoothDevice) {
        Logger.e(TAG, "connect()");
        //初始化Gatt服务回调
        if (coreGattCallback == null) {
            iniGatteCallBack();
        }
        state = State.CONNECT_PROCESS;
        // autoConnect is false, and the returned gatt becomes the stored connection used by writes
        // and notifications.
        bluetoothGatt = bluetoothDevice.connectGatt(mContext, false, coreGattCallback);
        if (mHandler != null) {
            // ConnectError pairs the gatt with connectCallback so the timeout handler can report
            // to the right listener.
            Message message = mHandler.obtainMessage(MSG_CONNECT_TIMEOUT, new ConnectError(bluetoothGatt, connectCallback));
            mHandler.sendMessageDelayed(message, connectTimeout);
        }
    }

    /**
     * 初始化连接状态、数据收发返回
     */
    private void iniGatteCallBack() {
        if (Build.VERSION.SDK_INT >= 18) {
            coreGattCallback = new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
                    Logger.e("onConnectionStateChange  status: " + status + " ,newState: " + newState + "  ,threadName: " + Thread.currentThread().getName() + ",threadId:" + Thread.currentThread().getId());
                    // Only forwards; status and newState travel in arg1/arg2 and are handled on
                    // the main thread.
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_CONNECTION_STATE_CHANGE, status, newState,new ConnectError(gatt, connectCallback)));
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    Logger.e("onServicesDiscovered  status: " + status + "  ,threadName: " + Thread.currentThread().getName() + ",threadId:" + Thread.currentThread().getId());
                    // arg2 is unused for this message.
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SERVICES_DISCOVERED, status, -1, gatt));
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
                    Logger.e("onCharacteristicWrite  status: " + status + ", data:" + HexUtil.encodeHexStr(characteristic.getValue()));
                    if(bleCallbacks==null){
                        return;
                    }
                    final IBleCallback pendingCallback = takeOldestWriteCallback();
                    if(mHandler!=null && pendingCallback != null) {
                        // Only the timeout of the acknowledged write is cancelled.
                        mHandler.removeMessages(MSG_OPERATE_TIMEOUT, pendingCallback);
                    }
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The oldest pending ICharacteristicCallback gets the written
                            // value on success, or a GattException carrying the status.
                            if (pendingCallback != null) {
                                if (status == BluetoothGatt.GATT_SUCCESS) {
                                    ((ICharacteristicCallback) pendingCallback).onSuccess(characteristic.getValue());
                                } else {
                                    pendingCallback.onFailure(new GattException(status));
                                }
                            }
                        }
                    });
                }

                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                    // Queued first and drained on the main thread, so the binder thread never
                    // calls the receive callback directly.
                    dataInfoQueue.offer(characteristic.getValue());
                    Logger.e("onCharacteristicChanged data:" + HexUtil.encodeHexStr(characteristic.getValue()));
                    onDataParserCompleted();
                }
            };
        }
    }

    /**
     * Removes and returns the oldest pending write callback, or null if none is pending.
     */
    private synchronized IBleCallback takeOldestWriteCallback() {
        if (bleCallbacks != null) {
            for (IBleCallback bleCallback : bleCallbacks) {
                if (bleCallback instanceof ICharacteristicCallback) {
                    bleCallbacks.remove(bleCallback);
                    return bleCallback;
                }
            }
        }
        return null;
    }

    /**
     * 在主线程运行任务
     */
    private void runOnMainThread(Runnable runnable) {
        // Runs inline when already on the main looper; otherwise posts to mHandler.
        if (isMainThread()) {
            runnable.run();
        } else {
            if (mHandler != null) {
                mHandler.post(runnable);
            }
        }
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }


    /**
     * 在主线程把缓冲队列中的数据交给接收回调
     */
    public void onDataParserCompleted() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Each run delivers at most one queued payload, the oldest.
                if (receiveCallback != null && dataInfoQueue != null && !dataInfoQueue.isEmpty()) {
                    receiveCallback.onSuccess(dataInfoQueue.poll());
                }
            }
        });
    }

    /**
     * Uses the stored bluetoothGatt, so it is meant to follow a successful connection; below API
     * 18 it returns false without telling the callback.
     */
    public boolean writeCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic, final byte[] data, final ICharacteristicCallback charactCallback) {
        if (Build.VERSION.SDK_INT < 18) {
            return false;
        }
        // A null characteristic fails at once, and no timer is started.
        if (bluetoothGattCharacteristic == null) {
            if (charactCallback != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        charactCallback.onFailure(new OtherException("this characteristic is null!"));
                        removeBleCallback(charactCallback);
                    }
                });
            }
            return false;
        }
        Logger.e(bluetoothGattCharacteristic.getUuid() + " characteristic write bytes: " + Arrays.toString(data) + " ,hex: " + HexUtil.encodeHexStr(data));
        // The callback and its timeout are registered before the write, so an acknowledgement that
        // cancels MSG_OPERATE_TIMEOUT finds the callback already in the set.
        listenAndTimer(charactCallback, MSG_OPERATE_TIMEOUT);
        bluetoothGattCharacteristic.setValue(data);
        return handleAfterInitialed(bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic), charactCallback);
    }

    /**
     * When the write could not be started, the timeout of this callback is cancelled and the
     * callback gets an InitiatedException; a null callback leaves only the return value.
     */
    private boolean handleAfterInitialed(boolean initiatedResult, final IBleCallback bleCallback) {
        if (bleCallback != null) {
            if (!initiatedResult) {
                if (mHandler != null) {
                    mHandler.removeMessages(MSG_OPERATE_TIMEOUT, bleCallback);
                }
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        bleCallback.onFailure(new InitiatedException());
                        removeBleCallback(bleCallback);
                    }
                });
            }
        }
        return initiatedResult;
    }

    /**
     * Adds the callback to the set, and posts a timeout carrying it as
     * obj after operateTimeout (2000 ms); nothing happens when mHandler is null.
     */
    private synchronized void listenAndTimer(IBleCallback bleCallback, int whichTimer) {
        if (bleCallbacks != null) {
            if (mHandler != null) {
                bleCallbacks.add(bleCallback);
                Message message = mHandler.obtainMessage(whichTimer, bleCallback);
                mHandler.sendMessageDelayed(message, operateTimeout);
            }
        }
    }

    /**
     * 停止当前操作
     */
    public void stopCallBack(){
        // There is no counterpart that clears the flag.
        abortExecute = true;
    }

    /**
     * 清理gatt，释放资源
     */
    public void clear(){
        // Only a fully connected link is disconnected here; closing then follows from the
        // disconnected event.
        if(state == State.CONNECT_SUCCESS){
            disconnect(null);
        }
    }

    /**
     * 主线程处理连接、服务发现和超时消息
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message runs on the main looper, so these handlers never overlap one another.
            switch (msg.what) {
                case MSG_CONNECT_TIMEOUT:
                    connectTimeout(msg);
                    break;
                case MSG_DISCONNECT_TIMEOUT:
                    Logger.e(TAG,"MSG_DISCONNECT_TIMEOUT");
                    // Backstop close after a disconnect issued here; it also runs if the
                    // disconnected event already closed the gatt.
                    close((BluetoothGatt) msg.obj);
                    break;
                case MSG_OPERATE_TIMEOUT:
                    // The timeout carries its own callback, which gets a TimeoutException and
                    // leaves the pending set.
                    IBleCallback bleCallback = (IBleCallback) msg.obj;
                    if (bleCallback != null) {
                        bleCallback.onFailure(new TimeoutException());
                        removeBleCallback(bleCallback);
                    }
                    break;
                case MSG_CONNECTION_STATE_CHANGE:
                    ConnectError error = (ConnectError) msg.obj;
                    onConnectionStateChange(error,msg.arg1, msg.arg2);
                    break;
                case MSG_DISCOVER_SERVICES:
                    discoverServices((BluetoothGatt) msg.obj,msg.arg1,msg.arg2);
                    break;
                case MSG_UN_DISCOVER_SERVICES:
                    unDiscoverServices((BluetoothGatt) msg.obj,msg.arg1,msg.arg2);
                    break;
                case MSG_SERVICES_DISCOVERED:
                    onServicesDiscovered((BluetoothGatt) msg.obj, msg.arg1);
                    break;
            }
        }
    };

    /**
     * 返回当前Gatt连接对象
     */
    public BluetoothGatt getBluetoothGatt(){
        // Null before connect and after close.
        return bluetoothGatt;
    }
}
