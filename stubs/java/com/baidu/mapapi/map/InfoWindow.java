// Stand-in for the Baidu map SDK: a view shown above a point of the map, lifted by a y offset.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    private final View view;
    private final LatLng position;
    private final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }

    public View getView() {
        return view;
    }

    public LatLng getPosition() {
        return position;
    }

    void draw(Canvas canvas, MapView map) {
        BitmapDescriptorFactory.layOut(view);
        PointF p = map.toScreen(position);
        canvas.save();
        canvas.translate(p.x - view.getWidth() / 2f, p.y + yOffset - view.getHeight());
        view.draw(canvas);
        canvas.restore();
    }
}
