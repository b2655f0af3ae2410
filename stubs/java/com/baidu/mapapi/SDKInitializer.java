// Stand-in for the Baidu map SDK: start-up of the SDK, nothing to set up for the stand-in map.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
