package com.vise.baseble.utils;

import android.util.Log;

/**
 * Error-level logging for the BLE library; the one-argument form uses the tag "ViseBle".
 */
public class Logger {
    private static final String TAG = "ViseBle";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
