// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.basestruct;

public class GeoPoint {
    public final double latitude, longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
