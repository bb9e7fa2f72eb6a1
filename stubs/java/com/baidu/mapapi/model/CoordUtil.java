// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.model;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Turns the engine's metre coordinates into degrees; this stand-in uses the spherical Mercator projection. */
public final class CoordUtil {
    private static final double RADIUS = 6378137;

    private CoordUtil() {
    }

    /** The point's latitude and longitude fields hold Mercator y and x in metres. */
    public static LatLng mc2ll(GeoPoint point) {
        double lng = Math.toDegrees(point.longitude / RADIUS);
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(point.latitude / RADIUS)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }
}
