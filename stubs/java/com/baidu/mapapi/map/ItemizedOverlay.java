// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** A group of markers: holds the markers it is given (also on the map view's map, if any) until removeAll. */
public class ItemizedOverlay {
    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();

    public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
        this.mapView = mapView;
    }

    public void addItem(MarkerOptions options) {
        markers.add(mapView != null ? (Marker) mapView.getMap().addOverlay(options) : new Marker(options));
    }

    public void removeAll() {
        for (Marker m : markers) m.remove();
        markers.clear();
    }
}
