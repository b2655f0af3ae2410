// Stand-in for the Baidu map SDK: a change of map status (new status, zoom step or fit to bounds).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final float zoomBy;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, float zoomBy, LatLngBounds bounds) {
        this.status = status;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
    }

    MapStatus apply(MapStatus current, int width, int height) {
        if (bounds != null) {
            LatLng ne = bounds.northeast, sw = bounds.southwest;
            LatLng centre = new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2);
            double dx = MapView.mercX(ne.longitude) - MapView.mercX(sw.longitude);
            double dy = MapView.mercY(ne.latitude) - MapView.mercY(sw.latitude);
            double metresPerPixel = Math.max(dx / (0.8 * (width > 0 ? width : 1080)), dy / (0.8 * (height > 0 ? height : 1920)));
            return new MapStatus(centre, metresPerPixel > 0
                    ? (float) (18 - Math.log(metresPerPixel) / Math.log(2)) : current.zoom);
        }
        if (status == null) return new MapStatus(current.target, current.zoom + zoomBy);
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom);
    }
}
