// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/** A change of MapStatus: a new status, or bounds to fit inside the map view minus padding. */
public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;
    private final int left, top, right, bottom;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, int left, int top, int right, int bottom) {
        this.status = status;
        this.bounds = bounds;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The status after this update, on a map of width x height pixels now at current. */
    MapStatus apply(MapStatus current, int width, int height) {
        if (bounds == null) {
            return new MapStatus(status.target != null ? status.target : current.target,
                    Float.isNaN(status.zoom) ? current.zoom : status.zoom, null);
        }
        // Web Mercator with 256-pixel tiles: the world is 256 * 2^zoom pixels wide.
        float zoom = current.zoom;
        int w = width - left - right, h = height - top - bottom;
        if (w > 0 && h > 0) {
            double dx = Math.toRadians(bounds.northeast.longitude - bounds.southwest.longitude);
            double dy = mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude);
            double fit = Math.min(log2(w * 2 * Math.PI / 256 / dx), log2(h * 2 * Math.PI / 256 / dy));
            zoom = (float) Math.max(3, Math.min(21, fit)); // a single point (dx = dy = 0) gives 21
        }
        return new MapStatus(bounds.getCenter(), zoom, bounds);
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double x) { return Math.log(x) / Math.log(2); }
}
