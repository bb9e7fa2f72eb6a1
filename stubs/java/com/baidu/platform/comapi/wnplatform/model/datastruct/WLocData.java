// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform.model.datastruct;

/** One location fix. */
public class WLocData {
    public double longitude, latitude, altitude;
    public float speed, direction, accuracy;
    public String buildingId, floorId;
    public int locType, coordType, indoorState, type, networkLocType, satellitesNum;

    public int getLocType() {
        return locType;
    }
}
