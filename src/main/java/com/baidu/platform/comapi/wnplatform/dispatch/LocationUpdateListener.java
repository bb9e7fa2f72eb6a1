/*
 * Forwards each non-null location fix to the route guider, then relays its speed, direction and
 * coordinates to the engine message relay under id 7777. The guider is updated first, so it
 * already holds the fix when the relay message goes out.
 */
package com.baidu.platform.comapi.wnplatform.dispatch;

import android.os.Bundle;

import com.baidu.platform.comapi.walknavi.NaviManager;
import com.baidu.platform.comapi.wnplatform.location.LocationListener;
import com.baidu.platform.comapi.wnplatform.model.EngineMessageRelay;
import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData;

class LocationUpdateListener implements LocationListener {

    final NaviEventDispatcher dispatcher;

    LocationUpdateListener(NaviEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onLocationChanged(WLocData data) {
        // A null fix is ignored entirely; neither the guider nor the relay is called.
        if (data == null) {
            return;
        }
        // Only the altitude is narrowed, to float; every other field is passed as it is.
        NaviManager.getInstance().getRouteGuider().updateLocation(
                data.longitude,
                data.latitude,
                data.speed,
                data.direction,
                data.accuracy,
                (float) data.altitude,
                data.buildingId,
                data.floorId,
                data.getLocType(),
                data.coordType,
                data.indoorState,
                data.type,
                data.networkLocType,
                data.satellitesNum
        );
        // A new Bundle is built for each fix and carries just the four GPS fields under fixed
        // keys.
        Bundle b = new Bundle();
        b.putFloat("gpsSpeed", data.speed);
        b.putFloat("gpsDirection", data.direction);
        b.putDouble("gpsLongitude", data.longitude);
        b.putDouble("gpsLatitude", data.latitude);
        EngineMessageRelay.getInstance().send(7777, 0, 0, b);
    }
}
