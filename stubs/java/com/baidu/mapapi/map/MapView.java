// Stand-in for the Baidu map SDK: a map view that owns one BaiduMap and draws its overlays on a plain background.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, unlike the real SDK view, whose onResume, onPause and onDestroy run the
     * map's lifecycle.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Ignored here; the real map view shows or hides its zoom buttons, and showScaleControl its
     * scale bar.
     */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(map::loaded);
    }

    /** Web-Mercator metres; at zoom z one pixel is 2^(18-z) metres. */
    static double mercX(double lng) {
        return 6378137 * Math.toRadians(lng);
    }

    static double mercY(double lat) {
        return 6378137 * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }

    PointF toScreen(LatLng p) {
        MapStatus s = map.getMapStatus();
        double scale = Math.pow(2, 18 - s.zoom);
        return new PointF((float) (getWidth() / 2.0 + (mercX(p.longitude) - mercX(s.target.longitude)) / scale),
                (float) (getHeight() / 2.0 - (mercY(p.latitude) - mercY(s.target.latitude)) / scale));
    }

    /** The screen path through the points, in order. */
    Path toScreen(List<LatLng> points) {
        Path path = new Path();
        for (LatLng p : points) {
            PointF s = toScreen(p);
            if (path.isEmpty()) path.moveTo(s.x, s.y);
            else path.lineTo(s.x, s.y);
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A plain colour stands in for the map tiles the real SDK draws.
        canvas.drawColor(0xFFF4F1EA);
        List<Overlay> overlays = new ArrayList<>(map.getOverlays());
        Collections.sort(overlays, (a, b) -> Integer.compare(a.layer(), b.layer()));
        for (Overlay o : overlays) o.draw(canvas, this, paint);
        MyLocationData d = map.getMyLocationData();
        if (map.isMyLocationEnabled() && d != null) {
            PointF p = toScreen(new LatLng(d.latitude, d.longitude));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF2C7CF6);
            canvas.drawCircle(p.x, p.y, 10 * getResources().getDisplayMetrics().density, paint);
        }
        InfoWindow w = map.getInfoWindow();
        if (w != null) w.draw(canvas, this);
    }
}
