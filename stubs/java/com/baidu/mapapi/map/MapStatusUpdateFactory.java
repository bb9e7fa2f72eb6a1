// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status, null, 0, 0, 0, 0);
    }

    /** Centres on the point, keeping the zoom. */
    public static MapStatusUpdate newLatLng(LatLng target) {
        return newMapStatus(new MapStatus(target, Float.NaN, null));
    }

    /** Centres on the bounds at the largest zoom that shows them inside the padding (pixels). */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int left, int top, int right, int bottom) {
        return new MapStatusUpdate(null, bounds, left, top, right, bottom);
    }
}
