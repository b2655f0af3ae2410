// Stand-in for the Baidu map SDK: offline map packages; the stand-in has none and downloads nothing.
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;

public class MKOfflineMap {
    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    public static final int TYPE_NEW_OFFLINE = 1;
    public static final int TYPE_VER_UPDATE = 2;

    public boolean init(MKOfflineMapListener listener) {
        return true;
    }

    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        return new ArrayList<>();
    }

    public MKOLUpdateElement getUpdateInfo(int cityId) {
        return null;
    }

    /** No download is possible, so nothing starts. */
    public boolean start(int cityId) {
        return false;
    }

    public void destroy() {
    }
}
