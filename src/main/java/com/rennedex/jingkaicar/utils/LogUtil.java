/*
 * Writes debug-level messages to logcat under one fixed tag.
 */
package com.rennedex.jingkaicar.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "jingkaicar";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
