// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.model;

import java.util.List;

/** The smallest latitude/longitude box holding the points included (no crossing of the 180th meridian). */
public final class LatLngBounds {
    public final LatLng northeast;
    public final LatLng southwest;

    private LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    public LatLng getCenter() {
        return new LatLng((northeast.latitude + southwest.latitude) / 2, (northeast.longitude + southwest.longitude) / 2);
    }

    public static final class Builder {
        private double north = -90, south = 90, east = -180, west = 180;
        private boolean empty = true;

        public Builder include(LatLng p) {
            north = Math.max(north, p.latitude);
            south = Math.min(south, p.latitude);
            east = Math.max(east, p.longitude);
            west = Math.min(west, p.longitude);
            empty = false;
            return this;
        }

        public Builder include(List<LatLng> points) {
            for (LatLng p : points) include(p);
            return this;
        }

        public LatLngBounds build() {
            if (empty) throw new IllegalStateException("no point included");
            return new LatLngBounds(new LatLng(north, east), new LatLng(south, west));
        }
    }
}
