package com.rennedex.jingkaicar.utils;

import android.os.SystemClock;

public class ClickUtils {
    private static final long MIN_INTERVAL_MS = 1000;
    private static long lastClickTime;

    /**
     * @return true when the previous click was less than a second ago; the click time is
     * recorded only for clicks let through
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
