// Stand-in for the Baidu navigation SDK: the stand-in starts no navigation, so there is nothing to finish.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    public static void finish(Context context) {
    }
}
