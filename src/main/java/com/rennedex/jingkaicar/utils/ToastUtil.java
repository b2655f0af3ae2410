package com.rennedex.jingkaicar.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.rennedex.jingkaicar.common.MyApp;

/**
 * Shows toasts with the application context. Call on the main thread; other threads go through
 * MyApp.mHandler.
 */
public class ToastUtil {

    public static void toast(String text) {
        Toast.makeText(MyApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void toast(@StringRes int resId) {
        toast(MyApp.getInstance().getString(resId));
    }

    public static void toastLong(String text) {
        Toast.makeText(MyApp.getInstance(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * A message the user has to acknowledge.
     */
    public static void showAlert(Activity activity, String message) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
