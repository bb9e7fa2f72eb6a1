// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/** Where the map looks: centre, zoom level (3 to 21) and, after a bounds update, the bounds it fits. */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final LatLngBounds bound;
    public final float overlook = 0, rotate = 0; // the stand-in's map is never tilted or turned

    MapStatus(LatLng target, float zoom, LatLngBounds bound) {
        this.target = target;
        this.zoom = zoom;
        this.bound = bound;
    }

    /** Fields left unset keep the map's current value when the status is applied. */
    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() { return new MapStatus(target, zoom, null); }
    }
}
