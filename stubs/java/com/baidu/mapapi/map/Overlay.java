// Stand-in for the Baidu map SDK: something drawn on the map (marker, polygon, polyline) with its extra info.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    int zIndex;
    private Bundle extraInfo;

    /** Takes this overlay off its map; later calls do nothing. */
    public void remove() {
        if (map != null) map.remove(this);
        map = null;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    int layer() {
        return zIndex;
    }

    void changed() {
        if (map != null) map.changed();
    }

    abstract void draw(Canvas canvas, MapView view, Paint paint);
}
