/*
 * Keeps one shared Bluetooth LE helper that scans for devices, opens GATT connections and writes
 * characteristics. Each connect call builds a BluetoothConnectionController and appends it to a
 * list, and the last controller in that list serves writes and clear. Controllers report back
 * through one set of inner callbacks, which update the shared connection state and forward results
 * to the caller's callbacks. On a failure, timeout or passive disconnect, the inner callbacks post
 * a message that reconnects after one second, until the retry budget set by connect runs out. init
 * must run before any scan or connect, because it sets up the adapter, context and inner
 * callbacks.
 */
package com.vise.baseble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.IConnectCallbackInner;
import com.vise.baseble.callback.data.ICharacteristicCallback;
import com.vise.baseble.callback.data.ICharacteristicCallbackInner;
import com.vise.baseble.callback.scan.PeriodScanCallback;
import com.vise.baseble.common.State;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.manager.BluetoothConnectionController;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * <p>Description  : BLE蓝牙总的操作类.</p>
 */
public class ViseBluetooth {
    private static final String TAG = ViseBluetooth.class.getSimpleName();
    /**
     * Created lazily by getInstance; every caller shares this one object.
     */
    private static ViseBluetooth viseBluetooth;
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;
    /**
     * Written by the scan and connect paths and by setState; isConnected counts only
     * CONNECT_SUCCESS as connected.
     */
    private State state = State.DISCONNECT;
    /**
     * In milliseconds; startScan hands it to each PeriodScanCallback.
     */
    private int scanTimeout = 15000;//默认15秒
    private IConnectCallback connectCallback;
    private IConnectCallbackInner connectCallbackInner;
    private ICharacteristicCallback receiveCallback;
    private ICharacteristicCallbackInner receiveCallbackInner;
    private LinkedBlockingQueue<byte[]> dataInfoQueue = new LinkedBlockingQueue<>();
    /**
     * Remaining connect attempts. A fresh connect sets it to 3 and spends one at once, so a device
     * gets three attempts in all. clear sets it to -1, which stops further retries.
     */
    private volatile int connectRetry = 3;
    private BluetoothLeDevice bluetoothLeDevice;
    /**
     * Controllers in creation order; the last element is the current one for writeCharacteristic
     * and clear, and connect refuses a seventh.
     */
    private volatile List<BluetoothConnectionController> bluetoothConnectionControllerList = new ArrayList<>();

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Code 12 is posted, one second delayed, by the retry branches of the inner connect
            // callbacks, and clear removes it. It runs on the main looper.
            if (msg.what == 12) {
                reConnect();
            }
        }
    };

    private ViseBluetooth() {

    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static ViseBluetooth getInstance() {
        if (viseBluetooth == null) {
            synchronized (ViseBluetooth.class) {
                if (viseBluetooth == null) {
                    viseBluetooth = new ViseBluetooth();
                }
            }
        }
        return viseBluetooth;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        // On API levels below 18 nothing is set up, so adapter, manager and callbacks stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Only the first call takes effect; later calls are ignored even with another context.
            // The application context is kept so no Activity is held.
            if (this.context == null) {
                this.context = context.getApplicationContext();
                bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
                bluetoothAdapter = bluetoothManager.getAdapter();
                initConnectCallbackInner();
                initReceiverCallBackInner();
            }
        }
    }


    private void initReceiverCallBackInner() {
        // Reads receiveCallback at call time, so data goes to the callback given by the most
        // recent connect.
        receiveCallbackInner = new ICharacteristicCallbackInner() {

            @Override
            public void onSuccess(byte[] data) {
                receiveCallback.onSuccess(data);
            }

            @Override
            public void onFailure(BleException exception) {
                receiveCallback.onFailure(exception);
            }
        };
    }

    private void initConnectCallbackInner() {
        // Shared by every controller this class creates; each branch updates state before it
        // forwards or retries.
        connectCallbackInner = new IConnectCallbackInner() {
            @Override
            public void onConnectSuccess(BluetoothGatt gatt, int status, int newState) {
                state = State.CONNECT_SUCCESS;
                connectCallback.onConnectSuccess(gatt, status, newState);
            }

            @Override
            public void onConnectFailure(BleException exception) {
                state = State.CONNECT_FAILURE;
                // While attempts remain, the failure stays internal and a reconnect is scheduled;
                // only the last failure reaches the caller.
                if (connectRetry > 0) {
                    handler.sendMessageDelayed(handler.obtainMessage(12), 1000);
                } else {
                    connectCallback.onConnectFailure(exception);
                }
            }

            @Override
            public void onDisconnect(boolean isActive) {
                Logger.e(TAG, "--------isActive:" + isActive);
                // An active disconnect is reported at once and never retried; a passive one is
                // treated like a failed connect.
                if (isActive) {
                    state = State.DISCONNECT;
                    connectCallback.onDisconnect();
                } else {
                    state = State.DISCONNECT;
                    if (connectRetry > 0) {
                        handler.sendMessageDelayed(handler.obtainMessage(12), 1000);
                    } else {
                        Logger.e(TAG, "onDisconnect:" + isActive);
                        connectCallback.onConnectFailure(new BleException(null, null));
                    }
                }
            }

            @Override
            public void onConnectTimeout(BluetoothGatt gatt) {
                state = State.CONNECT_TIMEOUT;
                if (connectRetry > 0) {
                    handler.sendMessageDelayed(handler.obtainMessage(12), 1000);
                } else {
                    connectCallback.onConnectTimeout();
                }
            }

            @Override
            public void onRelease(BluetoothGatt gatt) {
                // Drops the controller that owns this GATT handle, so the list size reflects live
                // connections.
                removeBluetoothController(gatt);
            }

            // Treated like a timeout: it sets CONNECT_TIMEOUT and, once retries are spent, calls
            // onConnectTimeout.
            @Override
            public void onUnDiscoverServices(BluetoothGatt gatt) {
                state = State.CONNECT_TIMEOUT;
                if (connectRetry > 0) {
                    handler.sendMessageDelayed(handler.obtainMessage(12), 1000);
                } else {
                    connectCallback.onConnectTimeout();
                }
            }
        };
    }

    /**
     * Matches by reference, not equals; returns null when no controller holds this handle.
     */
    private BluetoothConnectionController getBluetoothController(BluetoothGatt bluetoothGatt) {
        for (BluetoothConnectionController bluetoothConnectionController : bluetoothConnectionControllerList) {
            if (bluetoothConnectionController.getBluetoothGatt() == bluetoothGatt) {
                return bluetoothConnectionController;
            }
        }
        return null;
    }

    /**
     * Removes every controller whose handle is the same object, through the iterator so the list
     * is not changed mid-loop.
     */
    private void removeBluetoothController(BluetoothGatt bluetoothGatt) {
        Iterator<BluetoothConnectionController> iterator = bluetoothConnectionControllerList.iterator();
        while (iterator.hasNext()) {
            BluetoothConnectionController bluetoothConnectionController = iterator.next();
            if (bluetoothConnectionController.getBluetoothGatt() == bluetoothGatt) {
                Logger.e(TAG, "移除 BluetoothConnectionController");
                iterator.remove();
            }
        }
    }

    private void reConnect() {
        Logger.e(TAG, "开始  重新 连接");
        // Reuses the device and callbacks stored by the last connect; retry=true keeps the counter
        // from being reset.
        connect(bluetoothLeDevice, connectCallback, receiveCallback, true);
    }

    /**
     * 搜索BLE终端
     *
     * @param callback
     */
    public void startLeScan(BluetoothAdapter.LeScanCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (bluetoothAdapter != null) {
                bluetoothAdapter.startLeScan(callback);
                // State changes only when the scan was really started; stopLeScan leaves it
                // unchanged.
                state = State.SCAN_PROCESS;
            }
        }
    }

    /**
     * 停止搜索BLE终端
     *
     * @param callback
     */
    public void stopLeScan(BluetoothAdapter.LeScanCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (bluetoothAdapter != null) {
                bluetoothAdapter.stopLeScan(callback);
            }
        }
    }

    /**
     * 开始扫描外设
     *
     * @param callback
     */
    public void startScan(PeriodScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("this PeriodScanCallback is Null!");
        }
        // Passes the current scanTimeout, so setScanTimeout must come before startScan to take
        // effect.
        callback.setViseBluetooth(this).setScan(true).setScanTimeout(scanTimeout).scan();
    }

    /**
     * 停止扫描外设
     *
     * @param callback
     */
    public void stopScan(PeriodScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("this PeriodScanCallback is Null!");
        }
        // removeHandlerMsg runs before scan(false).
        callback.setViseBluetooth(this).setScan(false).removeHandlerMsg().scan();
    }

    /**
     * 连接BLE终端
     *
     * @param bluetoothLeDevice            BLE终端设备
     * @param connectCallback      连接结果回调
     * @param receiveCallback      蓝牙返回的数据收集回调
     */
    public synchronized void connect(BluetoothLeDevice bluetoothLeDevice, IConnectCallback connectCallback,
                        ICharacteristicCallback receiveCallback) {
        connect(bluetoothLeDevice, connectCallback, receiveCallback, false);
    }

    /**
     * 连接BLE终端
     *
     * @param bluetoothLeDevice            BLE终端设备
     * @param connectCallback      连接结果回调
     * @param receiveCallback      蓝牙返回的数据收集回调
     * @param retry                是否为重连
     */
    public synchronized void connect(BluetoothLeDevice bluetoothLeDevice, IConnectCallback connectCallback,
                        ICharacteristicCallback receiveCallback, boolean retry) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            throw new RuntimeException("The version number can not be less than 18!");
        }
        if (bluetoothLeDevice == null) {
            throw new IllegalArgumentException("this BluetoothLeDevice is Null!");
        }
        // Stored before the remaining checks, so reConnect uses this device even if the call then
        // throws.
        this.bluetoothLeDevice = bluetoothLeDevice;
        BluetoothDevice bluetoothDevice = bluetoothLeDevice.getDevice();
        if (bluetoothDevice == null || connectCallback == null || receiveCallback == null) {
            throw new IllegalArgumentException("this BluetoothDevice or IConnectCallback or receiveCallback is Null!");
        }
        // A retry keeps the remaining count; a new request restores the full three attempts.
        if (!retry) {
            this.connectRetry = 3;
        }
        this.connectCallback = connectCallback;
        this.receiveCallback = receiveCallback;
        // Example: a fresh call goes 3 to 2 and logs attempt 1; two retries bring it to 0 and log
        // attempt 3; the next failure reaches the caller. At -1, after clear, it is not
        // decremented.
        if (connectRetry > 0) {
            connectRetry--;
            Logger.e(TAG, "当前第" + (3 - connectRetry) + "次连接");
        }
        int controllerNumber = bluetoothConnectionControllerList.size();
        Logger.e(TAG, "当前连接个数：" + controllerNumber);
        // At six controllers it returns without connecting or notifying the caller, after the
        // callbacks are replaced and an attempt is spent.
        if (controllerNumber == 6) {
            return;
        }

        // stopCallBack is called on each older controller before the new one is added.
        if (controllerNumber > 0) {
            for (int i = 0; i < controllerNumber; i++) {
                bluetoothConnectionControllerList.get(i).stopCallBack();
            }
        }

        BluetoothConnectionController controller = new BluetoothConnectionController(connectCallbackInner, receiveCallbackInner);
        // Added before connecting, so the new controller is already last in the list and serves
        // writes and clear.
        bluetoothConnectionControllerList.add(controller);
        controller.connect(this.context, bluetoothDevice);
    }

    /**
     * 清除
     */
    public synchronized void clear() {
        // With -1, any later failure skips the retry branch and goes straight to the caller.
        connectRetry = -1;
        // Removes any reconnect already scheduled, so none fires after clearing.
        handler.removeMessages(12);
        Logger.e("clear :" + state);
        int bluetoothControllerNumber = bluetoothConnectionControllerList.size();
        // Only the newest controller is cleared; older ones stay in the list until their onRelease
        // removes them.
        if (bluetoothControllerNumber > 0) {
            bluetoothConnectionControllerList.get(bluetoothControllerNumber - 1).clear();
        }
    }

    /**
     * 向设备特征写入数据
     *
     * @param info
     * @return
     */
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] info, ICharacteristicCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        }
        // Returns false on API levels below 18 or when no controller exists; otherwise returns the
        // newest controller's result.
        int bluetoothControllerNumber = bluetoothConnectionControllerList.size();
        if (bluetoothControllerNumber > 0) {
            return bluetoothConnectionControllerList.get(bluetoothControllerNumber - 1).writeCharacteristic(characteristic, info, callback);
        }
        return false;
    }

    public boolean isConnected(){
        if (state == State.CONNECT_SUCCESS) {
            return true;
        }else {
            return false;
        }
    }

    public BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public ViseBluetooth setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
        return this;
    }

    /**
     * Lets outside code overwrite the state, which also changes what isConnected reports.
     */
    public void setState(State state) {
        this.state = state;
    }
}
