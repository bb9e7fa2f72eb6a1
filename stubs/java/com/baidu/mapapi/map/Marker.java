// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private LatLng position;
    private BitmapDescriptor icon;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public BitmapDescriptor getIcon() { return icon; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
}
