// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

/** A track line through the points of its TraceOptions. */
public class TraceOverlay extends Overlay {
    private final List<LatLng> points;

    public TraceOverlay(TraceOptions options) { points = new ArrayList<>(options.getPoints()); }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }

    /** Drops the track's points; the overlay stays on the map until removed. */
    public void clear() { points.clear(); }
}
