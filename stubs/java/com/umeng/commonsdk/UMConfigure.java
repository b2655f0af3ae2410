// Stand-in for Umeng common (served 9.8.9 fails bytecode verification under Robolectric): keeps the app key; there is no statistics server here.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    static String sAppKey;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
    }
}
