/*
 * Draws a route set through setData as one polyline between its starting and terminal locations
 * and moves the map to fit it. Overlays added to the map are tracked in mOverlayList so they can
 * be removed later. addToMap and zoomToSpan do nothing until a non-null route is set.
 */
package com.rennedex.jingkaicar.widget;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a walking route on a BaiduMap as a line from its start to its end; subclasses pick the
 * line colour.
 */
public class WalkingRouteOverlay {
    private final BaiduMap mBaiduMap;
    private WalkingRouteLine mRouteLine;
    /**
     * Holds what this object put on the map, so removeFromMap can take exactly those overlays off
     * again.
     */
    private final List<Overlay> mOverlayList = new ArrayList<>();

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(WalkingRouteLine line) {
        mRouteLine = line;
    }

    public final void addToMap() {
        // Clearing first keeps repeated calls from stacking several lines on the map.
        removeFromMap();
        if (mRouteLine == null) {
            return;
        }
        // Line width is 10 and the colour comes from getLineColor, which subclasses may override.
        mOverlayList.add(mBaiduMap.addOverlay(new PolylineOptions()
                .points(getPoints()).color(getLineColor()).width(10)));
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }

    /**
     * Moves and zooms the map so the whole route is shown.
     */
    public void zoomToSpan() {
        if (mRouteLine == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : getPoints()) {
            builder.include(point);
        }
        // With only two points the bounds are the box spanned by the route's start and end.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    public int getLineColor() {
        // Opaque ARGB colour: the top byte FF means fully opaque.
        return 0xFF3385FF;
    }

    /**
     * Only the two end points are used, so the drawn line is straight; callers must check
     * mRouteLine for null first, as both callers do.
     */
    private List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        points.add(mRouteLine.getStarting().getLocation());
        points.add(mRouteLine.getTerminal().getLocation());
        return points;
    }
}
