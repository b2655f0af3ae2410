// Stand-in for the Baidu map SDK: an icon at a point on the map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng position;
    private BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex) {
        this.position = position;
        this.icon = icon;
        this.zIndex = zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        // A null icon is accepted here and just hides the marker; Baidu throws
        // IllegalArgumentException.
        this.icon = icon;
        changed();
    }

    @Override
    int layer() {
        return 1000000 + zIndex;
    }

    @Override
    void draw(Canvas canvas, MapView view, Paint paint) {
        if (icon == null || position == null) return;
        PointF p = view.toScreen(position);
        icon.draw(canvas, view.getContext(), p.x, p.y);
    }
}
