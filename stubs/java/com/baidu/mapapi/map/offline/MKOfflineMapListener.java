// Stand-in for the Baidu map SDK: told about offline map events (the stand-in sends none).
package com.baidu.mapapi.map.offline;

public interface MKOfflineMapListener {
    void onGetOfflineMapState(int type, int state);
}
