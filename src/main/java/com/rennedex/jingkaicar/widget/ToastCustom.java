/*
 * Keeps one process-wide instance that shows a centred toast and cancels it after the requested
 * delay on the main looper. Each show first cancels the previous toast, so rapid calls replace
 * rather than queue.
 */
package com.rennedex.jingkaicar.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A centred toast shown for a given number of milliseconds.
 */
public class ToastCustom {
    private static ToastCustom instance;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Toast mToast;

    private ToastCustom(Context context) {
        // The application context is kept because the static instance outlives any single
        // activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized ToastCustom getInstance(Context context) {
        if (instance == null) {
            instance = new ToastCustom(context);
        }
        return instance;
    }

    public void show(String text, int durationMs) {
        if (mToast != null) {
            mToast.cancel();
        }
        final Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        mToast = toast;
        // The timer cancels the captured local toast, not mToast, so an older timer never ends a
        // newer toast.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, durationMs);
    }
}
