package com.vise.baseble.callback.scan;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.ViseBluetooth;

/**
 * A LeScanCallback that scans for a limited time. ViseBluetooth sets it up and calls scan():
 * with scan on, the adapter scan starts and, if the timeout is above 0, stops again after that
 * many milliseconds and then calls scanTimeout(); with scan off the adapter scan stops.
 * Subclasses receive the devices in onLeScan.
 */
public abstract class PeriodScanCallback implements BluetoothAdapter.LeScanCallback {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViseBluetooth viseBluetooth;
    private boolean isScan;
    private int scanTimeout;

    public PeriodScanCallback setViseBluetooth(ViseBluetooth viseBluetooth) {
        this.viseBluetooth = viseBluetooth;
        return this;
    }

    public PeriodScanCallback setScan(boolean scan) {
        this.isScan = scan;
        return this;
    }

    public PeriodScanCallback setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
        return this;
    }

    /**
     * Drops a pending timeout stop.
     */
    public PeriodScanCallback removeHandlerMsg() {
        handler.removeCallbacksAndMessages(null);
        return this;
    }

    public void scan() {
        if (isScan) {
            if (scanTimeout > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isScan = false;
                        viseBluetooth.stopLeScan(PeriodScanCallback.this);
                        scanTimeout();
                    }
                }, scanTimeout);
            }
            viseBluetooth.startLeScan(this);
        } else {
            viseBluetooth.stopLeScan(this);
        }
    }

    /**
     * Called on the main thread when the scan was stopped by its timeout.
     */
    public abstract void scanTimeout();
}
